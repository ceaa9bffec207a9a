/*
 * Checks two response types under Robolectric, which supplies a working Parcel. Competition list
 * items must read back equal after a parcel round trip, and TipsResponse's isFreeTips must follow
 * both the free flag and the status.
 */
package com.lanvivia.fvscore.common.data.remote

import android.os.Parcel
import com.google.gson.Gson
import com.lanvivia.fvscore.common.data.remote.response.CompetitionListItemResponse
import com.lanvivia.fvscore.common.data.remote.response.CompetitionMatchResponse
import com.lanvivia.fvscore.common.data.remote.response.TipsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseTest {

    @Test
    fun competitionListItemSurvivesParcelRoundTrip() {
        // Mixes null and non-null scores and cards so that both branches of the presence flag run,
        // nested inside list items.
        val match = CompetitionMatchResponse("18.12 20:00", "A", "B", 2, null, 1, 0, "Lig", 1, null, 0, 2)
        val items = listOf(
            CompetitionListItemResponse(1, "TR", 10, "Lig", 1, listOf(match, match.copy(ht = null, hts = 0)), 77, "TR"),
            CompetitionListItemResponse(null, null, null, null, null, null, null, null),
            CompetitionListItemResponse(2, null, null, null, null, emptyList(), 78, null),
        )
        items.forEach { item ->
            val parcel = Parcel.obtain()
            parcel.writeParcelable(item, 0)
            // Rewinds to the start before reading back what was just written.
            parcel.setDataPosition(0)
            assertEquals(item, parcel.readParcelable(CompetitionListItemResponse::class.java.classLoader))
        }
        assertEquals("http://images.example/cdn/images/categories/1.png", items[0].leagueFlagImage)
    }

    @Test
    fun paidTipsAreFreeOnlyOnceSettled() {
        fun isFree(json: String) = Gson().fromJson(json, TipsResponse::class.java).isFreeTips
        assertEquals(true, isFree("""{"free": true, "status": "PENDING"}"""))
        assertEquals(false, isFree("""{"free": false, "status": "PENDING"}"""))
        // A settled paid tip counts as free even though free is false.
        assertEquals(true, isFree("""{"free": false, "status": "WON"}"""))
    }
}
