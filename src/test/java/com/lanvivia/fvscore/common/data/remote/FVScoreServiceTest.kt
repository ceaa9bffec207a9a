/*
 * Runs the Retrofit service and SummaryUseCase against a local FVScoreStubServer fed from the data
 * file. It checks both what comes back and the exact requests sent. One test follows the use
 * case's four fetches for match 1001 and its failure path. The other calls each remaining
 * endpoint, then compares the server's recorded lines of method, path, query and JSON body, in
 * call order.
 */
package com.lanvivia.fvscore.common.data.remote

import com.lanvivia.fvscore.common.data.remote.request.BettingNotifyRequest
import com.lanvivia.fvscore.common.data.remote.request.FavoriteAddRequest
import com.lanvivia.fvscore.common.data.remote.request.RemoveFavoriteRequest
import com.lanvivia.fvscore.common.data.remote.response.v3.MatchChartStat
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.SummaryUseCase
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.createFVScoreService
import com.lanvivia.fvscore.stub.FVScoreStubServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.HttpException

class FVScoreServiceTest {

    private val server = FVScoreStubServer(File("stubs/fvscore-data.json"))
    /**
     * The service URL reads server.port, so the server must be created first, as the declaration
     * order ensures.
     */
    private val service = createFVScoreService("http://127.0.0.1:${server.port}/")

    /**
     * JUnit makes a fresh instance for each test, so every server is stopped after its own test.
     */
    @After
    fun stopServer() = server.stop()

    @Test
    fun useCaseHandsBackTheMatchSummaryParts() = runBlocking {
        val useCase = SummaryUseCase(service)
        assertEquals(501001, useCase.fetchMatchDetail("1001")!!.match!!.radarId)
        assertEquals(MatchChartStat("attack", "45", "38"), useCase.fetchMatchDetailStats("1001")!!.first())
        assertEquals(listOf(2, 1), useCase.fetchTimelineMain("1001")!!.map { it.events!!.size })
        assertEquals(listOf("Deniz Arslan", "Can Öz"), useCase.fetchMatchMissingPlayers("1001")!!.awayPlayers.map { it.playerName })
        // The server answers match 9999 with an error status, which Retrofit's suspend call throws
        // as HttpException.
        assertThrows(HttpException::class.java) { runBlocking { useCase.fetchMatchDetail("9999") } }
        // The runBlocking block has to end in Unit so that the test method returns nothing.
        Unit
    }

    @Test
    fun requestsGoOutAsAnnotated() = runBlocking {
        assertEquals(listOf("Liman Gücü"), service.fetchMatchesByLeague("2026-12-18").data!!.single().matches!!.map { it.ht })
        assertEquals(listOf(1, 2), service.getTipsList().data!!.map { it.id })
        assertEquals(listOf(3), service.getLiveTipsList().data!!.map { it.id })
        // Passing null drops the live query parameter, so all three tips come back.
        assertEquals(3, service.getLiveTipsList(null).data!!.size)
        assertEquals(true, service.addFavoriteMatch(FavoriteAddRequest(1001, "device-1")).data)
        assertEquals(true, service.removeFavoriteMatch(RemoveFavoriteRequest(1001, "device-1")).data)
        assertEquals(true, service.addBettingNotify(BettingNotifyRequest("device-1")).data)
        assertEquals(true, service.removeBettingNotify("device-1").data)
        assertEquals(false, service.checkBettingNotify("device-1").data)
        assertEquals(
            listOf(
                "GET /api/fv/matches/byLeague?date=2026-12-18&iddaa=0&live=0",
                "GET /api/fv/betting/tips?live=0",
                "GET /api/fv/betting/tips?live=1",
                "GET /api/fv/betting/tips",
                "POST /api/fv/match/notify {\"matchId\":1001,\"playerId\":\"device-1\"}",
                "DELETE /api/fv/match/notify {\"matchId\":1001,\"playerId\":\"device-1\"}",
                "POST /api/fv/betting/tips/notify/ {\"playerId\":\"device-1\"}",
                "DELETE /api/fv/betting/tips/notify/device-1",
                "GET /api/fv/betting/tips/notify/device-1",
            ),
            server.requests
        )
    }
}
