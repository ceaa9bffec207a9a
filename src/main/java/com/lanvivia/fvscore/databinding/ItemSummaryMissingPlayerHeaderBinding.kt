/*
 * Looks up the missing-player header's title and team logo views once. Each lookup uses !!, so a
 * missing id throws at construction.
 */
package com.lanvivia.fvscore.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvivia.fvscore.R

/**
 * The views of item_summary_missing_player_header by id.
 */
class ItemSummaryMissingPlayerHeaderBinding(val root: View) {
    val textViewTitle: TextView = root.findViewById(R.id.textViewTitle)!!
    val imageViewTeamLogo: ImageView = root.findViewById(R.id.imageViewTeamLogo)!!
}
