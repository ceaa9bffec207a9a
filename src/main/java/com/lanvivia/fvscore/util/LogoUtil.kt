package com.lanvivia.fvscore.util

/**
 * Image URLs of teams and players, on the same image host as the league flags.
 */
object LogoUtil {

    fun getLogoUrlForTeam(teamId: Int): String = "http://images.example/cdn/images/teams/$teamId.png"

    fun getLogoUrlForPlayer(playerId: Int?): String = "http://images.example/cdn/images/players/$playerId.png"
}
