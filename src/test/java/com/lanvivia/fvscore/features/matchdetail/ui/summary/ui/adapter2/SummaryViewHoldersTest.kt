/*
 * Exercises the summary list's view holders under Robolectric by inflating them into a plain
 * FrameLayout, binding SummaryListItem values and reading the views back by id. For the
 * live-visualization holder, the test checks the web view's loaded URL, the button label and the
 * click callback. For the missing-player header and item holders, it checks the texts they compute
 * from MatchMissingPlayers data. Both missing-player holders share one Glide request manager built
 * from the parent's context.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.common.domain.model.v3.MatchMissingPlayers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SummaryViewHoldersTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val requestManager = Glide.with(parent.context)

    private fun TextView.string() = text.toString()

    @Test
    fun liveRowLoadsTheTrackerOnlyWhenStartedAndBothControlsToggle() {
        var clicks = 0
        // The callback only counts calls, so the test can show that both controls reach it.
        val holder = SummaryLiveMatchVisualizationViewHolder.create(parent) { clicks++ }
        val webView = holder.itemView.findViewById<WebView>(R.id.webView)!!
        val button = holder.itemView.findViewById<TextView>(R.id.buttonStartStop)!!

        // A started bind loads the tracker URL built from matchRId, with both scoreboard options
        // disabled in the query.
        holder.bind(SummaryListItem.LiveMatchVisualization(isStarted = true, matchRId = 501001))
        assertEquals("Stop", button.string())
        assertEquals(
            "https://www.matchdata.example/fv-lmt-v3/501001?language=en&scoreboard=disable&detailedScoreboard=disable",
            shadowOf(webView).lastLoadedUrl
        )

        // Rebinding as stopped hides the web view and turns the label back to Start.
        holder.bind(SummaryListItem.LiveMatchVisualization(isStarted = false, matchRId = 501001))
        assertEquals("Start", button.string())
        assertFalse(webView.isVisible)

        // Both the button and the title call the same callback, so two clicks give a count of 2.
        button.performClick()
        holder.itemView.findViewById<TextView>(R.id.textViewTitle)!!.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun missingPlayerRowsShowTheirComputedTexts() {
        val header = SummaryMissingPlayerHeaderViewHolder.create(parent, requestManager)
        header.bind(SummaryListItem.MissingPlayerHeader(11, "Liman Gücü"))
        assertEquals("Liman Gücü - Sakat & Cezalı", header.itemView.findViewById<TextView>(R.id.textViewTitle)!!.string())

        val item = SummaryMissingPlayerItemViewHolder.create(parent, requestManager)
        val ids = listOf(
            R.id.textViewPlayerName, R.id.textViewPlayerStatus, R.id.textViewPlayed, R.id.textView11,
            R.id.textViewGoal, R.id.textViewAssist, R.id.textViewRedCard, R.id.textViewYellowCard
        )
        // Rebinds the same holder for each player and reads the eight texts in ids order. The last
        // case's blanks therefore show that a bind replaces every value from the previous player.
        fun texts(player: MatchMissingPlayers.Player): List<String> {
            item.bind(SummaryListItem.MissingPlayerItem(player))
            return ids.map { item.itemView.findViewById<TextView>(it)!!.string() }
        }
        // The expected values fit 15 as 20 minus 5 and the red-card 3 as 1 plus 2, while 20, 3, 4
        // and 6 appear unchanged.
        val stats = MatchMissingPlayers.Stats(20, 5, 3, 4, 1, 2, 6)
        assertEquals(
            listOf("Emre Kaya", "Injured (Doubtful)", "20", "15", "3", "4", "3", "6"),
            texts(MatchMissingPlayers.Player(901, "Emre Kaya", "injured", "doubtful", stats))
        )
        // A null detail still leaves the trailing space after the status word.
        assertEquals(
            listOf("Deniz Arslan", "Suspended ", "20", "15", "3", "4", "3", "6"),
            texts(MatchMissingPlayers.Player(902, "Deniz Arslan", "suspended", null, stats))
        )
        // An unrecognised status shows as "Other ". With null stats, the copied columns are empty
        // while the two derived ones show "0".
        assertEquals(
            listOf("Can Öz", "Other ", "", "0", "", "", "0", ""),
            texts(MatchMissingPlayers.Player(903, "Can Öz", "illness", null, null))
        )
    }
}
