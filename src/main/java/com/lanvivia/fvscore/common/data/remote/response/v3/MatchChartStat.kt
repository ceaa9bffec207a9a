package com.lanvivia.fvscore.common.data.remote.response.v3

import com.google.gson.annotations.SerializedName

/**
 * One chart stat of a match by its key, such as "attack", with each side's value as text.
 */
data class MatchChartStat(
    @SerializedName("stats")
    val stats: String?,
    @SerializedName("home")
    val home: String?,
    @SerializedName("away")
    val away: String?
)
