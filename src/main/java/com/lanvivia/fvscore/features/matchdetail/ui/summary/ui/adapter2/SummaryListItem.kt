/*
 * Defines each kind of row the summary list can show. The view model builds lists of them, and
 * SummaryAdapter picks a view holder by subtype. Data classes give value equality, which the tests
 * compare against directly.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import com.lanvivia.fvscore.common.domain.model.v3.MatchEventPeriodV2
import com.lanvivia.fvscore.common.domain.model.v3.MatchMissingPlayers
import com.lanvivia.fvscore.common.domain.model.v3.MatchEvent as MatchEventModel

/**
 * The rows of the match summary list.
 */
sealed class SummaryListItem {

    /**
     * isStarted turns true after onStartStopClicked; in the view model test, matchRId carries the
     * radar id 501001.
     */
    data class LiveMatchVisualization(val isStarted: Boolean, val matchRId: Int) : SummaryListItem()

    data class Stats(
        val homeAttack: Int,
        val awayAttack: Int,
        val homeDangerousAttack: Int,
        val awayDangerousAttack: Int,
        val homePossession: Int,
        val awayPossession: Int,
        val homeShotsOnGoal: Int,
        val awayShotsOnGoal: Int,
        val homeShotsOffGoal: Int,
        val awayShotsOffGoal: Int,
        val homeYellowCards: Int,
        val awayYellowCards: Int,
        val homeRedCards: Int,
        val awayRedCards: Int,
        val homeCorners: Int,
        val awayCorners: Int,
    ) : SummaryListItem()

    data class MatchEventHeader(val period: MatchEventPeriodV2) : SummaryListItem()

    data class MatchEvent(val event: MatchEventModel) : SummaryListItem()

    /**
     * A single shared instance heads the detail rows.
     */
    data object DetailHeader : SummaryListItem()

    data class DetailItem(val detail: String) : SummaryListItem()

    data class MissingPlayerHeader(val teamId: Int, val teamName: String) : SummaryListItem()

    data class MissingPlayerItem(val player: MatchMissingPlayers.Player) : SummaryListItem()
}
