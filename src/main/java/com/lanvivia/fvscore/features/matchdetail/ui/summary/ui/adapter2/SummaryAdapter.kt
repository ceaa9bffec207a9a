/*
 * Shows SummaryListItem rows in a RecyclerView. The live tracker, missing-player header and
 * missing-player item rows get their own view holders, and every other row becomes a bare TextView
 * that shows the item's toString. getItemViewType and onCreateViewHolder share the TYPE_
 * constants, and onBindViewHolder casts each holder on the assumption that the type chosen for a
 * position matches its item. A header bind returns a Glide target, which is kept for that holder
 * until it is recycled.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.ViewTarget

/**
 * The summary list: the live tracker and missing-player rows get their own holders, every other
 * item is one plain text row.
 */
class SummaryAdapter(
    private val requestManager: RequestManager,
    private val onStartStopClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing the list redraws every row; no diffing is done.
     */
    var items: List<SummaryListItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // The header rows' logo loads, cleared when their row is recycled
    private val logoTargets = mutableMapOf<RecyclerView.ViewHolder, ViewTarget<ImageView, Drawable>>()

    override fun getItemCount() = items.size

    /**
     * Stats, event and detail rows all fall through to TYPE_TEXT; for example, a DetailItem shows
     * as "DetailItem(detail=Stadium: Liman Arena)".
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is SummaryListItem.LiveMatchVisualization -> TYPE_LIVE_MATCH_VISUALIZATION
        is SummaryListItem.MissingPlayerHeader -> TYPE_MISSING_PLAYER_HEADER
        is SummaryListItem.MissingPlayerItem -> TYPE_MISSING_PLAYER_ITEM
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_LIVE_MATCH_VISUALIZATION -> SummaryLiveMatchVisualizationViewHolder.create(parent, onStartStopClicked)
        TYPE_MISSING_PLAYER_HEADER -> SummaryMissingPlayerHeaderViewHolder.create(parent, requestManager)
        TYPE_MISSING_PLAYER_ITEM -> SummaryMissingPlayerItemViewHolder.create(parent, requestManager)
        else -> object : RecyclerView.ViewHolder(TextView(parent.context)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is SummaryListItem.LiveMatchVisualization ->
                (holder as SummaryLiveMatchVisualizationViewHolder).bind(item)
            is SummaryListItem.MissingPlayerHeader ->
                logoTargets[holder] = (holder as SummaryMissingPlayerHeaderViewHolder).bind(item)
            is SummaryListItem.MissingPlayerItem ->
                (holder as SummaryMissingPlayerItemViewHolder).bind(item)
            else -> (holder.itemView as TextView).text = item.toString()
        }
    }

    /**
     * Clears the holder's logo request so a late image cannot land in a reused row; holders of
     * other types have no entry, so nothing is cleared for them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        logoTargets.remove(holder)?.let { requestManager.clear(it) }
    }

    companion object {
        private const val TYPE_LIVE_MATCH_VISUALIZATION = 0
        private const val TYPE_MISSING_PLAYER_HEADER = 1
        private const val TYPE_MISSING_PLAYER_ITEM = 2
        private const val TYPE_TEXT = 3
    }
}
