package com.lanvivia.fvscore.features.matchdetail.ui.summary.domain

import com.lanvivia.fvscore.common.data.remote.api.FVScoreService

/**
 * The summary screen's calls, each through its endpoint for the match id. A failed call throws.
 */
class SummaryUseCase(private val service: FVScoreService) {

    suspend fun fetchMatchDetail(matchId: String) = service.fetchDetails(matchId.toInt()).data

    suspend fun fetchMatchDetailStats(matchId: String) = service.fetchStatistics(matchId.toInt()).data

    suspend fun fetchTimelineMain(matchId: String) = service.fetchTimeline(matchId.toInt()).data

    suspend fun fetchMatchMissingPlayers(matchId: String) =
        service.fetchLineup(matchId.toInt()).data?.missingPlayers
}
