/*
 * Holds one competition entry from the matches-by-league response, parsed by Gson from short JSON
 * keys, together with its list of matches. It is Parcelable so it can travel through a Parcel. The
 * Parcel constructor and writeToParcel must handle fields in the same order: declaration order,
 * with Int fields and the list behind a presence flag and strings written directly.
 */
package com.lanvivia.fvscore.common.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompetitionListItemResponse(
    @SerializedName("ci")
    val ci: Int?,
    @SerializedName("cn")
    val cn: String?,
    @SerializedName("li")
    val li: Int?,
    @SerializedName("ln")
    val ln: String?,
    @SerializedName("lp")
    val lp: Int?,
    @SerializedName("m")
    val matches: List<CompetitionMatchResponse>?,
    @SerializedName("si")
    val si: Int?,
    @SerializedName("tcc")
    val tcc: String?,
) : Parcelable {
    // Nullable values are preceded by a 1/0 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt().takeIf { it != 0 }?.let {
            (1..parcel.readInt()).map {
                // Each match reads its own fields from the same parcel, so its read order must
                // match what the writeToParcel call at the write side emits.
                CompetitionMatchResponse.CREATOR.createFromParcel(parcel)
            }
        },
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    )

    /**
     * The URL is rebuilt on every access from ci, and a null ci is interpolated as the text
     * "null".
     */
    val leagueFlagImage: String get() = "http://images.example/cdn/images/categories/$ci.png"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value writes the flag 1 followed by the value. Null writes only 0, which is
        // what the constructor's check expects.
        if (ci != null) {
            parcel.writeInt(1)
            parcel.writeInt(ci)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it, so strings need no presence flag.
        parcel.writeString(cn)
        if (li != null) {
            parcel.writeInt(1)
            parcel.writeInt(li)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ln)
        if (lp != null) {
            parcel.writeInt(1)
            parcel.writeInt(lp)
        } else {
            parcel.writeInt(0)
        }
        if (matches != null) {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many matches to read back.
            parcel.writeInt(matches.size)
            matches.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (si != null) {
            parcel.writeInt(1)
            parcel.writeInt(si)
        } else {
            parcel.writeInt(0)
        }
        // Any field added after this must be read at the same position in the Parcel constructor.
        parcel.writeString(tcc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CompetitionListItemResponse> {
        override fun createFromParcel(parcel: Parcel): CompetitionListItemResponse {
            return CompetitionListItemResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionListItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
