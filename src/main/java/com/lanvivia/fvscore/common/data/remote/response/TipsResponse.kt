/*
 * Holds one tip as Gson maps it from JSON. Each field is bound to its key by @SerializedName, and
 * most fields are nullable. The computed isFreeTips property combines the free flag with the
 * status string to decide whether a tip counts as free.
 */
package com.lanvivia.fvscore.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * isFreeTips is true whenever free is true. When free is false, it is false only for the exact
 * status "PENDING", so any other status, or a null status, gives true. pickCreatedMin and srId are
 * Any?, so they hold whatever JSON type Gson reads.
 */
data class TipsResponse(
    @SerializedName("awayTeam")
    val awayTeam: String?,
    @SerializedName("awayTeamId")
    val awayTeamId: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("free")
    val free: Boolean = true,
    @SerializedName("homeTeam")
    val homeTeam: String?,
    @SerializedName("homeTeamId")
    val homeTeamId: String?,
    @SerializedName("htScore")
    val htScore: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("leagueId")
    val leagueId: String?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("live")
    val live: Boolean?,
    @SerializedName("pickCreatedMin")
    val pickCreatedMin: Any?,
    @SerializedName("pickResultMin")
    val pickResultMin: String?,
    @SerializedName("scheduledTime")
    val scheduledTime: String?,
    @SerializedName("score")
    val score: String?,
    @SerializedName("selection")
    val selection: String?,
    @SerializedName("srId")
    val srId: Any?,
    @SerializedName("startDate")
    val startDate: String?,
    @SerializedName("startTime")
    val startTime: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("tcId")
    val tcId: String?,
    @SerializedName("updatedDate")
    val updatedDate: String?
) {
    // A paid tip is shown freely once its status is no longer PENDING.
    val isFreeTips: Boolean
        get() = free || (!free && status != "PENDING")
}
