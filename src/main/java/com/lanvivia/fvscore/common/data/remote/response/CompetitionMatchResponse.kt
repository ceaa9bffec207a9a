/*
 * Holds one competition match as Gson reads it from the API and lets it travel between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must agree field for field:
 * three strings, four nullable scores, the tournament string, then four nullable card counts. Each
 * nullable Int goes out through writeNullableInt as a presence flag and then its value, so reads
 * stay aligned even when values are missing.
 */
package com.lanvivia.fvscore.common.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A match of a competition list item: start date, team names, scores (full and first half), the
 * tournament name and each side's cards. Any key may be absent.
 */
data class CompetitionMatchResponse(
    @SerializedName("sd")
    val sd: String?,
    @SerializedName("ht")
    val ht: String?,
    @SerializedName("at")
    val at: String?,
    @SerializedName("hts")
    val hts: Int?,
    @SerializedName("ats")
    val ats: Int?,
    @SerializedName("fphs")
    val fphs: Int?,
    @SerializedName("fpas")
    val fpas: Int?,
    @SerializedName("tn")
    val tn: String?,
    @SerializedName("hyc")
    val hyc: Int?,
    @SerializedName("ayc")
    val ayc: Int?,
    @SerializedName("hrc")
    val homeTeamRedCardCount: Int?,
    @SerializedName("arc")
    val awayTeamRedCardCount: Int?,
) : Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    // Writes in the parcel constructor's read order
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sd)
        parcel.writeString(ht)
        parcel.writeString(at)
        // The order hts, ats, fphs, fpas must match the four flagged reads after the team names,
        // or scores come back swapped.
        listOf(hts, ats, fphs, fpas).forEach { parcel.writeNullableInt(it) }
        parcel.writeString(tn)
        listOf(hyc, ayc, homeTeamRedCardCount, awayTeamRedCardCount).forEach { parcel.writeNullableInt(it) }
    }

    /**
     * Writes 1 and then the value, or a lone 0 for null; for example, 2 becomes [1, 2] and null
     * becomes [0].
     */
    private fun Parcel.writeNullableInt(value: Int?) {
        if (value != null) {
            writeInt(1)
            writeInt(value)
        } else {
            writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR is what lets Parcel.readParcelable find the factory for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<CompetitionMatchResponse> {
        override fun createFromParcel(parcel: Parcel): CompetitionMatchResponse {
            return CompetitionMatchResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionMatchResponse?> {
            return arrayOfNulls(size)
        }
    }
}
