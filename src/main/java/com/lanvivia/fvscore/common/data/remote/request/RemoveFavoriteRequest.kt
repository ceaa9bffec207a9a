package com.lanvivia.fvscore.common.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Unsubscribes the device with the push id playerId from a match's notifications.
 */
data class RemoveFavoriteRequest(
    @SerializedName("matchId")
    val matchId: Int,
    @SerializedName("playerId")
    val playerId: String
)
