/*
 * Looks up the missing-player row's photo, name and status views, the text views for played, goal,
 * assist, red card and yellow card counts, and textView11, once for each row. Each lookup uses !!,
 * so inflating a layout that lacks any of these ids throws as soon as the binding is built.
 */
package com.lanvivia.fvscore.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanvivia.fvscore.R

/**
 * The views of item_summary_missing_player_item by id.
 */
class ItemSummaryMissingPlayerItemBinding(val root: View) {
    val imageViewPlayer: ImageView = root.findViewById(R.id.imageViewPlayer)!!
    val textViewPlayerName: TextView = root.findViewById(R.id.textViewPlayerName)!!
    val textViewPlayerStatus: TextView = root.findViewById(R.id.textViewPlayerStatus)!!
    val textViewPlayed: TextView = root.findViewById(R.id.textViewPlayed)!!
    val textView11: TextView = root.findViewById(R.id.textView11)!!
    val textViewGoal: TextView = root.findViewById(R.id.textViewGoal)!!
    val textViewAssist: TextView = root.findViewById(R.id.textViewAssist)!!
    val textViewRedCard: TextView = root.findViewById(R.id.textViewRedCard)!!
    val textViewYellowCard: TextView = root.findViewById(R.id.textViewYellowCard)!!
}
