/*
 * Binds the header row above a team's missing players. The title joins the team name with a fixed
 * literal suffix, and the team logo is loaded through the RequestManager that create passes in.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.databinding.ItemSummaryMissingPlayerHeaderBinding
import com.lanvivia.fvscore.util.LogoUtil
import com.lanvivia.fvscore.util.extension.inflate
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget

class SummaryMissingPlayerHeaderViewHolder(
    private val requestManager: RequestManager,
    private val binding: ItemSummaryMissingPlayerHeaderBinding
) : RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * The ViewTarget that Glide's into returns is the value of with, so callers get the logo load
     * target back.
     */
    fun bind(header: SummaryListItem.MissingPlayerHeader): ViewTarget<ImageView, Drawable> = with(binding) {
        // The suffix is a hard-coded literal rather than a string resource, so it does not follow
        // the app locale.
        textViewTitle.text = String.format("%s - %s", header.teamName, "Sakat & Cezalı")
        requestManager.load(LogoUtil.getLogoUrlForTeam(header.teamId)).into(imageViewTeamLogo)
    }

    companion object {
        fun create(parent: ViewGroup, requestManager: RequestManager) =
            SummaryMissingPlayerHeaderViewHolder(
                requestManager,
                parent.inflate(R.layout.item_summary_missing_player_header)
            )
    }
}
