package com.lanvivia.fvscore.common.domain.model.v3

/**
 * The players each side misses for a match, with their season stats.
 */
data class MatchMissingPlayers(
    val homePlayers: List<Player>,
    val awayPlayers: List<Player>
) {
    /**
     * playerReason is "injured", "suspended" or another reason; playerStatus "doubtful" marks a
     * player who may still play.
     */
    data class Player(
        val playerId: Int?,
        val playerName: String?,
        val playerReason: String?,
        val playerStatus: String?,
        val stats: Stats?
    )

    data class Stats(
        val matchesPlayed: Int?,
        val substitutedIn: Int?,
        val goalsScored: Int?,
        val assists: Int?,
        val redCards: Int?,
        val yellowRedCards: Int?,
        val yellowCards: Int?
    )
}
