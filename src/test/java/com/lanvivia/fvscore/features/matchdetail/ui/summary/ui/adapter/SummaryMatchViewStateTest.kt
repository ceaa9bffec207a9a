/*
 * Checks, under Robolectric, how SummaryMatchViewState turns one match record into display text,
 * card visibility and a result badge seen from a chosen team. Both tests use the same
 * CompetitionMatchResponse fixture. The second test copies it with a new hts value so it can step
 * through win, draw and loss from each side.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.common.data.remote.response.CompetitionMatchResponse
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.model.SummaryMatch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SummaryMatchViewStateTest {

    private val context = RuntimeEnvironment.getApplication()
    private val match = CompetitionMatchResponse("18.12.2026", "Home", "Away", 2, 1, 0, 1, "Lig", 3, 0, 1, 0)

    @Test
    fun showsDateCardsNamesAndScores() {
        with(SummaryMatchViewState(SummaryMatch(match, "Home"))) {
            // The year is dropped, so "18.12.2026" shows as "18.12".
            assertEquals("18.12", getDate())
            assertEquals(listOf("1", "3", "0", "0"), listOf(getHomeTeamRedCardCount(), getHomeTeamYellowCardCount(), getAwayTeamRedCardCount(), getAwayTeamYellowCardCount()))
            // A zero card count gives INVISIBLE rather than GONE, so the icon still takes up its
            // space in the layout.
            assertEquals(
                listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE),
                listOf(getHomeTeamRedCardVisibility(), getHomeTeamYellowCardVisibility(), getAwayTeamRedCardVisibility(), getAwayTeamYellowCardVisibility())
            )
            assertEquals(listOf("Home", "Away", "Lig"), listOf(getHomeTeamName(), getAwayTeamName(), getLeagueName()))
            assertEquals("2 - 1", getScore(context))
            assertEquals("0 - 1", getHalfTimeScore(context))
        }
    }

    @Test
    fun resultIsSeenFromTheTeamsSide() {
        // Builds the state for teamName with hts replaced, then compares the drawables by
        // constantState, because two getDrawable calls return different objects. A null background
        // means the state must give no drawable at all.
        fun assertResult(teamName: String, homeScore: Int, letter: String, background: Int?) {
            val state = SummaryMatchViewState(SummaryMatch(match.copy(hts = homeScore), teamName))
            assertEquals(letter, state.getResultText(context))
            assertEquals(
                background?.let { ContextCompat.getDrawable(context, it)!!.constantState },
                state.getResultBackground(context)?.constantState
            )
        }
        // An hts of 1 draws from both sides, so the score compared against is 1. For Home, 2 wins
        // and 0 loses, and Away sees each result flipped.
        assertResult("Home", 2, "W", R.drawable.background_result_win)
        assertResult("Home", 1, "D", R.drawable.background_result_draw)
        assertResult("Home", 0, "L", R.drawable.background_result_lose)
        assertResult("Away", 2, "L", R.drawable.background_result_lose)
        assertResult("Away", 1, "D", R.drawable.background_result_draw)
        assertResult("Away", 0, "W", R.drawable.background_result_win)
        // A name that matches neither team gives an empty letter and no background.
        assertResult("Other", 2, "", null)
    }
}
