package com.lanvivia.fvscore.common.domain.model.v3

/**
 * A match and the detail lines shown under it on the summary screen.
 */
data class MatchDetail(
    val match: Match?,
    val details: List<String>?
) {
    /**
     * notStarted, live and ended tell the match state; radarId names the live tracker page, and
     * iddaaId with ms1Id, msXId and ms2Id name the bet slots of the 1, X and 2 results.
     */
    data class Match(
        val live: Boolean?,
        val ended: Boolean?,
        val notStarted: Boolean?,
        val radarId: Int?,
        val homeTeamId: Int?,
        val homeTeam: String?,
        val awayTeamId: Int?,
        val awayTeam: String?,
        val iddaaId: Int?,
        val ms1Id: Int?,
        val msXId: Int?,
        val ms2Id: Int?
    )
}
