package com.lanvivia.fvscore.common.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The wrapper around every API answer; data is null where the server sends none.
 */
data class GeneralResponse<T>(
    @SerializedName("data")
    val data: T?
)
