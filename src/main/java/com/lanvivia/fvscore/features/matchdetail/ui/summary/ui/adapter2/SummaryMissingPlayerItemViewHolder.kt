/*
 * Binds one missing-player row: the player photo through Glide, the name, a localized absence
 * reason with an optional doubtful marker, and a set of stat columns. Direct counts show blank
 * text when stats or the field is null. The derived columns run each nullable count through orZero
 * before arithmetic, so they always print a number.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.databinding.ItemSummaryMissingPlayerItemBinding
import com.lanvivia.fvscore.util.LogoUtil
import com.lanvivia.fvscore.util.extension.inflate
import com.lanvivia.fvscore.util.extension.orZero
import com.bumptech.glide.RequestManager

class SummaryMissingPlayerItemViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemSummaryMissingPlayerItemBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    fun bind(item: SummaryListItem.MissingPlayerItem) {
        val context = binding.root.context
        val player = item.player

        with(binding) {
            requestManager.load(
                LogoUtil.getLogoUrlForPlayer(playerId = player.playerId)
            ).into(imageViewPlayer)

            textViewPlayerName.text = player.playerName

            // Only the exact values "injured" and "suspended" get their own labels; any other
            // value, including null, falls to the other label.
            val playerReason =
                if (player.playerReason == "injured") context.getString(R.string.injured)
                else if (player.playerReason == "suspended") context.getString(R.string.suspended)
                else context.getString(R.string.other)

            // Only "doubtful" adds a parenthesized marker; anything else gives an empty string.
            val playerStatus =
                if (player.playerStatus == "doubtful") String.format(
                    "(%s)",
                    context.getString(R.string.doubtful)
                )
                else ""

            // With injured and doubtful the text reads "Injured (Doubtful)" in English; without
            // the marker the line ends in a trailing space.
            textViewPlayerStatus.text = String.format("%s %s", playerReason, playerStatus)

            textViewPlayed.text = player.stats?.matchesPlayed?.toString() ?: ""
            // Starts are played minus substituted-in, e.g. 20 played and 5 off the bench gives 15.
            textView11.text = (player.stats?.matchesPlayed.orZero() - player.stats?.substitutedIn.orZero()).toString()
            textViewGoal.text = player.stats?.goalsScored?.toString() ?: ""
            textViewAssist.text = player.stats?.assists?.toString() ?: ""
            // Red cards and yellow-red cards are summed, e.g. 1 and 2 shows 3.
            textViewRedCard.text =
                (player.stats?.redCards.orZero() + player.stats?.yellowRedCards.orZero()).toString()
            textViewYellowCard.text = player.stats?.yellowCards?.toString() ?: ""
        }
    }

    companion object {
        fun create(parent: ViewGroup, requestManager: RequestManager) =
            SummaryMissingPlayerItemViewHolder(
                requestManager,
                parent.inflate(R.layout.item_summary_missing_player_item)
            )
    }
}
