/*
 * The lineup answer keeps only missingPlayers, which stays null when the key is absent.
 */
package com.lanvivia.fvscore.common.data.remote.response

import com.google.gson.annotations.SerializedName
import com.lanvivia.fvscore.common.domain.model.v3.MatchMissingPlayers

data class LineupsResponse(
    @SerializedName("missingPlayers")
    val missingPlayers: MatchMissingPlayers?
)
