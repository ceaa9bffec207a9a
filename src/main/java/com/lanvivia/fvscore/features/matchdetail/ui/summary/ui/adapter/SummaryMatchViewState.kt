/*
 * Turns one SummaryMatch into values that views can show directly: text, View visibility constants
 * and result Drawables. Every getter reads summaryMatch.match again on each call, and no state is
 * cached. The result badge is judged from the side of summaryMatch.teamName. Its colour and its
 * letter are chosen by the same branching, so the two always agree. Getters that take a Context
 * use it to load string or drawable resources.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.model.SummaryMatch
import java.util.Locale

data class SummaryMatchViewState(
    val summaryMatch: SummaryMatch
) {
    /**
     * Keeps the first five characters of sd. It yields null when match or sd is null. An sd
     * shorter than five characters makes substring throw.
     */
    fun getDate(): String? = summaryMatch.match?.sd?.substring(0, 5)

    /**
     * This calls toString on a nullable value, so a missing match gives the text "null" rather
     * than a count. The other three count getters behave the same way.
     */
    fun getHomeTeamRedCardCount(): String = summaryMatch.match?.homeTeamRedCardCount.toString()

    fun getHomeTeamYellowCardCount(): String = summaryMatch.match?.hyc.toString()

    /**
     * Only an exact 0 hides the icon. A null match compares unequal to 0 and leaves the icon
     * VISIBLE. INVISIBLE still keeps the view's layout space.
     */
    fun getHomeTeamRedCardVisibility(): Int =
        if (summaryMatch.match?.homeTeamRedCardCount == 0) View.INVISIBLE else View.VISIBLE

    fun getHomeTeamYellowCardVisibility(): Int =
        if (summaryMatch.match?.hyc == 0) View.INVISIBLE else View.VISIBLE

    fun getAwayTeamRedCardCount(): String = summaryMatch.match?.awayTeamRedCardCount.toString()

    fun getAwayTeamYellowCardCount(): String = summaryMatch.match?.ayc.toString()

    fun getAwayTeamRedCardVisibility(): Int =
        if (summaryMatch.match?.awayTeamRedCardCount == 0) View.INVISIBLE else View.VISIBLE

    fun getAwayTeamYellowCardVisibility(): Int =
        if (summaryMatch.match?.ayc == 0) View.INVISIBLE else View.VISIBLE

    fun getHomeTeamName(): String? = summaryMatch.match?.ht

    fun getAwayTeamName(): String? = summaryMatch.match?.at

    fun getScore(context: Context): String =
        context.getString(R.string.match_score, summaryMatch.match?.hts, summaryMatch.match?.ats)

    /**
     * Built by string interpolation, so a null half shows as "null", for example "null - 1".
     */
    fun getHalfTimeScore(context: Context): String =
        "${summaryMatch.match?.fphs} - ${summaryMatch.match?.fpas}"

    fun getLeagueName(): String? = summaryMatch.match?.tn

    fun getResultBackground(context: Context): Drawable? {
        // Each branch value is compared to teamName by equality, in order. If ht and at are equal,
        // the home branch wins. A teamName that matches neither team yields null.
        return when (summaryMatch.teamName) {
            summaryMatch.match?.ht -> {
                // Missing scores count as 0, so a match with no scores on either side reads as a
                // draw.
                val homeTeamScore = summaryMatch.match?.hts ?: 0
                val awayTeamScore = summaryMatch.match?.ats ?: 0
                when {
                    homeTeamScore > awayTeamScore -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_win
                    )
                    homeTeamScore == awayTeamScore -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_draw
                    )
                    else -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_lose
                    )
                }
            }
            // From the away side the comparison is mirrored. With hts 1 and ats 2, the code falls
            // to else and shows the win background.
            summaryMatch.match?.at -> {
                val homeTeamScore = summaryMatch.match?.hts ?: 0
                val awayTeamScore = summaryMatch.match?.ats ?: 0
                when {
                    homeTeamScore > awayTeamScore -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_lose
                    )
                    homeTeamScore == awayTeamScore -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_draw
                    )
                    else -> ContextCompat.getDrawable(
                        context,
                        R.drawable.background_result_win
                    )
                }
            }
            else -> null
        }
    }

    /**
     * Uses the same branching as getResultBackground. It returns the w, d or l string, uppercased
     * with the default locale. It returns an empty string when teamName matches neither team.
     */
    fun getResultText(context: Context): String {
        return when (summaryMatch.teamName) {
            summaryMatch.match?.ht -> {
                val homeTeamScore = summaryMatch.match?.hts ?: 0
                val awayTeamScore = summaryMatch.match?.ats ?: 0
                when {
                    homeTeamScore > awayTeamScore -> context.getString(R.string.w)
                        .uppercase(Locale.getDefault())
                    homeTeamScore == awayTeamScore -> context.getString(R.string.d)
                        .uppercase(Locale.getDefault())
                    else -> context.getString(R.string.l)
                        .uppercase(Locale.getDefault())
                }
            }
            summaryMatch.match?.at -> {
                val homeTeamScore = summaryMatch.match?.hts ?: 0
                val awayTeamScore = summaryMatch.match?.ats ?: 0
                when {
                    homeTeamScore > awayTeamScore -> context.getString(R.string.l)
                        .uppercase(Locale.getDefault())
                    homeTeamScore == awayTeamScore -> context.getString(R.string.d)
                        .uppercase(Locale.getDefault())
                    else -> context.getString(R.string.w)
                        .uppercase(Locale.getDefault())
                }
            }
            else -> ""
        }
    }
}
