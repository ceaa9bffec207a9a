package com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.model

import com.lanvivia.fvscore.common.data.remote.response.CompetitionMatchResponse

/**
 * A past match of a team, seen from the side named teamName.
 */
data class SummaryMatch(
    val match: CompetitionMatchResponse?,
    val teamName: String?
)
