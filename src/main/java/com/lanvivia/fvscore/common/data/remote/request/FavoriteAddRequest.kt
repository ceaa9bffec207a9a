package com.lanvivia.fvscore.common.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Subscribes the device with the push id playerId to a match's notifications.
 */
data class FavoriteAddRequest(
    @SerializedName("matchId")
    val matchId: Int,
    @SerializedName("playerId")
    val playerId: String
)
