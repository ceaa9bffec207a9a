package com.lanvivia.fvscore.common.data.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Subscribes the device with the push id playerId to betting-tips notifications.
 */
data class BettingNotifyRequest(
    @SerializedName("playerId")
    val playerId: String
)
