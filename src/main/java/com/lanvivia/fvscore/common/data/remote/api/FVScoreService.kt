/*
 * Declares the Retrofit endpoints the app calls on the score backend. Each suspend function makes
 * one HTTP request, and Retrofit converts the response body into a GeneralResponse wrapping that
 * endpoint's payload. Match endpoints take a numeric match id and season endpoints a season id,
 * both filled into the URL path. The betting-notify endpoints take a string player id. Paths have
 * no leading slash, so they resolve against the base URL the Retrofit client is built with.
 */
package com.lanvivia.fvscore.common.data.remote.api

import com.lanvivia.fvscore.common.data.remote.request.BettingNotifyRequest
import com.lanvivia.fvscore.common.data.remote.request.FavoriteAddRequest
import com.lanvivia.fvscore.common.data.remote.request.RemoveFavoriteRequest
import com.lanvivia.fvscore.common.data.remote.response.BetResponse
import com.lanvivia.fvscore.common.data.remote.response.CompetitionListItemResponse
import com.lanvivia.fvscore.common.data.remote.response.CountryResponse
import com.lanvivia.fvscore.common.data.remote.response.DetailResponse
import com.lanvivia.fvscore.common.data.remote.response.FactsResponse
import com.lanvivia.fvscore.common.data.remote.response.GeneralResponse
import com.lanvivia.fvscore.common.data.remote.response.HeadToHeadResponse
import com.lanvivia.fvscore.common.data.remote.response.LeagueResponse
import com.lanvivia.fvscore.common.data.remote.response.LineupsResponse
import com.lanvivia.fvscore.common.data.remote.response.RefereeResponse
import com.lanvivia.fvscore.common.data.remote.response.SeasonMatchesResponse
import com.lanvivia.fvscore.common.data.remote.response.StandingsResponse
import com.lanvivia.fvscore.common.data.remote.response.StatisticsResponse
import com.lanvivia.fvscore.common.data.remote.response.TimelineResponse
import com.lanvivia.fvscore.common.data.remote.response.TipsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime, so every method needs an HTTP annotation and
 * every parameter needs a binding annotation.
 */
interface FVScoreService {

    /**
     * The date is sent exactly as given. Because iddaa and live default to "0", a call that passes
     * only a date sends both as 0.
     */
    @GET("api/fv/matches/byLeague")
    suspend fun fetchMatchesByLeague(
        @Query("date") date: String,
        @Query("iddaa") iddaa: String = "0",
        @Query("live") live: String = "0",
    ): GeneralResponse<List<CompetitionListItemResponse>>

    /**
     * The matchId is URL-encoded into the path segment. The eight per-match endpoints below follow
     * this same pattern and differ only in the path suffix and payload type.
     */
    @GET("api/fv/match/{matchId}/details")
    suspend fun fetchDetails(@Path("matchId") matchId: Int): GeneralResponse<DetailResponse>

    @GET("api/fv/match/{matchId}/timeline")
    suspend fun fetchTimeline(@Path("matchId") matchId: Int): GeneralResponse<TimelineResponse>

    @GET("api/fv/match/{matchId}/stats")
    suspend fun fetchStatistics(@Path("matchId") matchId: Int): GeneralResponse<StatisticsResponse>

    @GET("api/fv/match/{matchId}/lineups")
    suspend fun fetchLineup(@Path("matchId") matchId: Int): GeneralResponse<LineupsResponse>

    @GET("api/fv/match/{matchId}/iddaa")
    suspend fun fetchBet(@Path("matchId") matchId: Int): GeneralResponse<BetResponse>

    @GET("api/fv/match/{matchId}/referee")
    suspend fun fetchReferee(@Path("matchId") matchId: Int): GeneralResponse<RefereeResponse>

    @GET("api/fv/match/{matchId}/h2h")
    suspend fun fetchHeadToHead(@Path("matchId") matchId: Int): GeneralResponse<HeadToHeadResponse>

    @GET("api/fv/match/{matchId}/facts")
    suspend fun fetchFacts(@Path("matchId") matchId: Int): GeneralResponse<FactsResponse>

    @GET("api/fv/leagues/countries")
    suspend fun fetchCountries(): GeneralResponse<List<CountryResponse>>

    @GET("api/fv/leagues/popular")
    suspend fun fetchPopularLeagues(): GeneralResponse<List<LeagueResponse>>

    /**
     * The seasonId is a season identifier, not a match id, even though both are Int.
     */
    @GET("api/fv/seasons/{seasonId}/matches")
    suspend fun fetchSeasonMatches(@Path("seasonId") seasonId: Int): GeneralResponse<SeasonMatchesResponse>

    @GET("api/fv/seasons/{seasonId}/standings")
    suspend fun fetchStandings(@Path("seasonId") seasonId: Int): GeneralResponse<StandingsResponse>

    /**
     * Passing null makes Retrofit leave the live parameter out of the query, while the default
     * sends live=0.
     */
    @GET("api/fv/betting/tips")
    suspend fun getTipsList(@Query("live") live: Int? = 0): GeneralResponse<List<TipsResponse>>

    /**
     * This hits the same URL as getTipsList, and only the default value of live differs. Calling
     * it with 0 produces exactly the same request.
     */
    @GET("api/fv/betting/tips")
    suspend fun getLiveTipsList(@Query("live") live: Int? = 1): GeneralResponse<List<TipsResponse>>

    @POST("api/fv/match/notify")
    suspend fun addFavoriteMatch(
        @Body request: FavoriteAddRequest,
    ): GeneralResponse<Boolean>

    @HTTP(method = "DELETE", path = "api/fv/match/notify", hasBody = true)
    suspend fun removeFavoriteMatch(
        @Body request: RemoveFavoriteRequest,
    ): GeneralResponse<Boolean>

    /**
     * The path ends with a slash, so the request URL ends with one. The matching DELETE and GET
     * below put the playerId after that slash instead.
     */
    @POST("api/fv/betting/tips/notify/")
    suspend fun addBettingNotify(
        @Body request: BettingNotifyRequest,
    ): GeneralResponse<Boolean>

    @DELETE("api/fv/betting/tips/notify/{playerId}")
    suspend fun removeBettingNotify(@Path("playerId") playerId: String): GeneralResponse<Boolean>

    /**
     * This uses a GET on the same path that the DELETE above removes, so it reads the notify state
     * without changing it.
     */
    @GET("api/fv/betting/tips/notify/{playerId}")
    suspend fun checkBettingNotify(@Path("playerId") playerId: String): GeneralResponse<Boolean>
}
