/*
 * Drives the real summary screen under Robolectric against the stub server for match 1001, reading
 * rows through AppStart's helpers. It checks the row count and some rendered rows. It then taps
 * the tracker button and waits until row 0 shows Stop and a loaded WebView.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui

import android.view.View
import android.widget.Button
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.idleUntil
import com.lanvivia.fvscore.launchSummary
import com.lanvivia.fvscore.screenRow
import com.lanvivia.fvscore.screenRows
import com.lanvivia.fvscore.startStubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SummaryActivityTest {

    @Test
    fun showsTheMatchSummaryAndStartsTheTracker() {
        val server = startStubServer()
        try {
            val activity = launchSummary("1001")
            val rows = screenRows(activity)
            // Fifteen rows match the fifteen items the view model builds for match 1001.
            assertEquals(15, rows.size)
            assertEquals("Live match tracker | Start", rows[0])
            assertEquals("DetailItem(detail=Stadium: Liman Arena)", rows[8])
            assertEquals("Liman Gücü - Sakat & Cezalı", rows[10])
            assertEquals("Emre Kaya | Injured (Doubtful) | 20 | 15 | 3 | 4 | 3 | 6", rows[11])

            screenRow(activity, 0).findViewById<View>(R.id.buttonStartStop)!!.performClick()
            // Only row 0 until the refresh lands: scrolling through the rows meanwhile can lose a scroll
            idleUntil { screenRow(activity, 0).findViewById<Button>(R.id.buttonStartStop)!!.text == "Stop" }
            // The loaded URL carries the radar id 501001.
            assertEquals(
                "Live match tracker | Stop | [WebView https://www.matchdata.example/fv-lmt-v3/501001?language=en&scoreboard=disable&detailedScoreboard=disable]",
                screenRows(activity)[0]
            )
        } finally {
            server.stop()
        }
    }
}
