/*
 * Builds the rows of a match summary screen and keeps them refreshing while the match has not
 * started or is live. Each pass in fetchDetails refetches the match detail. It fetches the chart
 * stats and timeline only when the match is live or ended, and the missing players only until they
 * load once. It then turns all of these into SummaryListItem rows published through listItems.
 * Fetched parts are kept in fields between passes, and after publishing, a pass schedules the next
 * one after a delay unless the timer was stopped.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanvivia.fvscore.base.ui.BaseViewModel
import com.lanvivia.fvscore.common.data.remote.response.v3.MatchChartStat
import com.lanvivia.fvscore.common.domain.model.v3.MatchDetail
import com.lanvivia.fvscore.common.domain.model.v3.MatchEvent
import com.lanvivia.fvscore.common.domain.model.v3.MatchEventPeriodV2
import com.lanvivia.fvscore.common.domain.model.v3.MatchMissingPlayers
import com.lanvivia.fvscore.common.domain.model.v3.MatchStat
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.SummaryUseCase
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2.SummaryBetViewHolder
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2.SummaryListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SummaryViewModel @Inject constructor(
    @Named("matchId") private val matchId: String,
    private val summaryUseCase: SummaryUseCase,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {

    /**
     * Toggled by onStartStopClicked and passed into the live visualization row on the next pass;
     * it starts false for each new view model.
     */
    private var startLiveMatchVisualization = false

    private val _listItems = MutableLiveData<List<SummaryListItem>>()
    val listItems: LiveData<List<SummaryListItem>> = _listItems

    /**
     * Holds the last match detail that loaded; scheduling and getBetVendorLink both read it, and
     * while it is null no refresh is scheduled.
     */
    var matchDetail: MatchDetail? = null

    /**
     * Holds the latest fetched parts between passes: a skipped fetch keeps the old value, while a
     * failed stats or timeline fetch sets it to null.
     */
    private var matchTimeline: List<MatchEventPeriodV2>? = null
    private var matchTimelineEvent: List<MatchEvent>? = null
    private var matchChartStat: List<MatchChartStat>? = null
    private var matchStats: List<MatchStat>? = null
    private var matchMissingPlayers: MatchMissingPlayers? = null

    /**
     * The first pass runs as soon as the view model is created, for the injected matchId.
     */
    init {
        fetchDetails()
    }

    /**
     * Flips the flag and starts a pass at once, with no delay, so the visualization row is rebuilt
     * with the new state; any pending delayed refresh is cancelled first.
     */
    fun onStartStopClicked() {
        startLiveMatchVisualization = !startLiveMatchVisualization
        scheduleTimerForFetchingMatchDetails(withDelay = false)
    }

    private fun fetchDetails() = viewModelScope.launch {
        val list = mutableListOf<SummaryListItem>()

        // The loading state is shown only before the first list is published, so periodic
        // refreshes do not show it again.
        if (listItems.value == null) {
            setLoadingState()
        }
        // Match detail is fetched on every pass, so the live and ended flags below follow the
        // match. A failure keeps the last value; cancellation is propagated
        matchDetail = runCatching {
            summaryUseCase.fetchMatchDetail(matchId)
        }.getOrElse {
            if (it is CancellationException) throw it
            matchDetail
        }
        val matchDetail = matchDetail
        val match = matchDetail?.match
        val live = match?.live == true
        val ended = match?.ended == true

        if (live) {
            list += SummaryListItem.LiveMatchVisualization(
                startLiveMatchVisualization,
                matchDetail?.match?.radarId ?: 0)
        }
        if (live || ended) {
            matchChartStat = runCatching {
                summaryUseCase.fetchMatchDetailStats(matchId)
            }.getOrElse {
                if (it is CancellationException) throw it
                null
            }
        }
        // Each stat is looked up by its key; a stat that is absent or whose value does not parse
        // as an Int, such as "55%", shows as 0, while home "7" gives 7.
        matchChartStat?.let { chartStats ->
            val attackStat = chartStats.find { it.stats == "attack" }
            val dangerousAttackStat = chartStats.find { it.stats == "dangerousAttack" }
            val possessionStat = chartStats.find { it.stats == "ball_possession" }
            val shotsOnGoalStat = chartStats.find { it.stats == "shots_on_target" }
            val shotOffGoalStat = chartStats.find { it.stats == "shots_off_target" }
            val yellowCardStat = chartStats.find { it.stats == "yellow_cards" }
            val redCardStat = chartStats.find { it.stats == "red_cards" }
            val cornerStat = chartStats.find { it.stats == "corner_kicks" }
            list += SummaryListItem.Stats(
                attackStat?.home?.toIntOrNull() ?: 0,
                attackStat?.away?.toIntOrNull() ?: 0,
                dangerousAttackStat?.home?.toIntOrNull() ?: 0,
                dangerousAttackStat?.away?.toIntOrNull() ?: 0,
                possessionStat?.home?.toIntOrNull() ?: 0,
                possessionStat?.away?.toIntOrNull() ?: 0,
                shotsOnGoalStat?.home?.toIntOrNull() ?: 0,
                shotsOnGoalStat?.away?.toIntOrNull() ?: 0,
                shotOffGoalStat?.home?.toIntOrNull() ?: 0,
                shotOffGoalStat?.away?.toIntOrNull() ?: 0,
                yellowCardStat?.home?.toIntOrNull() ?: 0,
                yellowCardStat?.away?.toIntOrNull() ?: 0,
                redCardStat?.home?.toIntOrNull() ?: 0,
                redCardStat?.away?.toIntOrNull() ?: 0,
                cornerStat?.home?.toIntOrNull() ?: 0,
                cornerStat?.away?.toIntOrNull() ?: 0,
            )
        }

        if (live || ended) {
            matchTimeline = runCatching {
                summaryUseCase.fetchTimelineMain(matchId)
            }.getOrElse {
                if (it is CancellationException) throw it
                null
            }
        }
        // Each period is followed by its own events, so rows read header, events, next header; a
        // period with null events adds only its header.
        matchTimeline?.forEach { period ->
            list += SummaryListItem.MatchEventHeader(period)
            period.events?.forEach { event ->
                list += SummaryListItem.MatchEvent(event)
            }
        }

        val details = matchDetail?.details ?: emptyList()
        if (details.isNotEmpty()) {
            list += SummaryListItem.DetailHeader
            details.forEach {
                list += SummaryListItem.DetailItem(it)
            }
        }

        // Missing players are fetched only until a result loads once; a failed fetch leaves null,
        // so the next pass tries again.
        if (matchMissingPlayers == null) {
            matchMissingPlayers = runCatching {
                summaryUseCase.fetchMatchMissingPlayers(matchId)
            }.getOrElse {
                if (it is CancellationException) throw it
                null
            }
        }
        // Home rows come before away rows, and a team with no missing players gets no header.
        matchMissingPlayers?.let { missingPlayers ->
            matchDetail?.let { detail ->
                if (missingPlayers.homePlayers.isNotEmpty()) {
                    list += SummaryListItem.MissingPlayerHeader(
                        teamId = detail.match?.homeTeamId!!,
                        teamName = detail.match?.homeTeam!!
                    )
                    missingPlayers.homePlayers.forEach { player ->
                        list += SummaryListItem.MissingPlayerItem(player)
                    }
                }
                if (missingPlayers.awayPlayers.isNotEmpty()) {
                    list += SummaryListItem.MissingPlayerHeader(
                        teamId = detail.match?.awayTeamId!!,
                        teamName = detail.match?.awayTeam!!
                    )
                    missingPlayers.awayPlayers.forEach { player ->
                        list += SummaryListItem.MissingPlayerItem(player)
                    }
                }
            }
        }

        setNotLoadingState()
        // The published order is visualization, stats, timeline, details, then missing players.
        _listItems.value = list
        // Chains the next refresh only after this pass has published its list, so passes never
        // overlap, and not once the timer has been stopped while this pass was running.
        if (!timerStopped) scheduleTimerForFetchingMatchDetails(true)
    }

    //withDelay param false şu anki call işlemi beklenmeden yapıo bir sonraki çağrı yapılmak isteniyor
    fun startStopTimerForFetchingMatchDetails(start: Boolean) {
        // Set first so that a pass already running sees it when it finishes and does not chain
        // another refresh.
        timerStopped = !start
        if (start) {
            scheduleTimerForFetchingMatchDetails(false)
        } else {
            // Cancelling stops only a pending delay; a pass already launched by fetchDetails runs
            // in its own coroutine and finishes, and timerStopped is what stops the chain.
            fetchMatchDetailsTimerJob?.cancel()
        }
    }

    private fun scheduleTimerForFetchingMatchDetails(withDelay: Boolean) {
        // Any pending refresh is cancelled so only one scheduled job exists at a time, including
        // when the early returns below leave nothing scheduled.
        fetchMatchDetailsTimerJob?.cancel()
        val match = matchDetail?.match ?: return
        if (match.notStarted != true && match.live != true) {
            //not started & live dışındaki bir durumda çağrı yapmanın anlamı yok
            //örn: ertelendi. böyle durumlarda detay çağrısı yapmaya gerek yok
            return
        }
        // Started only once stored: a pass that ends at once schedules the next refresh from
        // inside, and that job must not be overwritten by this one.
        fetchMatchDetailsTimerJob = viewModelScope.launch(start = CoroutineStart.LAZY) {
            if (withDelay) {
                delay(REPEAT_CALL_DELAY_MILLIS)
            }
            // fetchDetails launches its own coroutine in viewModelScope, so this job ends right
            // after starting it.
            fetchDetails()
        }
        fetchMatchDetailsTimerJob?.start()
    }

    private var fetchMatchDetailsTimerJob: Job? = null
    private var timerStopped = false

    companion object {
        /**
         * Sets the time between one pass publishing its list and the next chained pass starting.
         */
        private const val REPEAT_CALL_DELAY_MILLIS = 5_000L
    }

    /**
     * Returns a betting page link built from iddaaId and the first bet id that matches, checked in
     * the order home, draw, away. For example, if ms1Id does not equal BET_HOME but msXId equals
     * BET_DRAW, msXId is appended. It returns null when there is no match, no iddaaId or no
     * matching id.
     */
    fun getBetVendorLink(): String? {
        val match = matchDetail?.match
        if (match != null && match.iddaaId != null) {
            return when {
                match.ms1Id == SummaryBetViewHolder.BET_HOME -> "https://www.bilyoner.com/mac-karti/futbol/${match.iddaaId}/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${match.ms1Id}"
                match.msXId == SummaryBetViewHolder.BET_DRAW -> "https://www.bilyoner.com/mac-karti/futbol/${match.iddaaId}/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${match.msXId}"
                match.ms2Id == SummaryBetViewHolder.BET_AWAY -> "https://www.bilyoner.com/mac-karti/futbol/${match.iddaaId}/oranlar?utm_source=fv-santra&utm_medium=android&addEvent=${match.ms2Id}"
                else -> null
            }
        }
        return null
    }
}
