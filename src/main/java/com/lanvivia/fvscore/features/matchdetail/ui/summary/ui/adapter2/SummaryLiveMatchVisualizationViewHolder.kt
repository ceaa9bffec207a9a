/*
 * Binds a match summary row that shows or hides a live match visualization inside a WebView, with
 * a start/stop control. Each bind call configures the WebView settings and then branches on
 * item.isStarted. When started, it shows the WebView, loads a page built from the item's matchRId
 * and the current language short code, and shows the stop label and icon. Otherwise it hides the
 * WebView and shows start. The button and the title both call the same no-argument callback, so
 * the owner decides the new state and binds the row again.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2

import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.databinding.ItemSummaryLiveMatchVisualizationBinding
import com.lanvivia.fvscore.util.extension.inflate
import com.lanvivia.fvscore.util.locale.LocaleHelper

class SummaryLiveMatchVisualizationViewHolder(
    private val onStartStopClicked: () -> Unit,
    private val binding: ItemSummaryLiveMatchVisualizationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SummaryListItem.LiveMatchVisualization) {
        with(binding) {
            // Settings are reapplied on every bind because a recycled holder may reach this point
            // with any earlier configuration; JavaScript and DOM storage are on so the loaded
            // page's scripts can run.
            webView.webChromeClient = WebChromeClient()
            with(webView.settings)
            {
                savePassword = false
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
            }

            if (item.isStarted) {
                webView.isVisible = true
                // loadUrl runs on every bind while started, so binding a started item again
                // reloads the page; the query turns off the page's own scoreboard and detailed
                // scoreboard.
                binding.webView.loadUrl("https://www.matchdata.example/fv-lmt-v3/${item.matchRId}?language=${LocaleHelper.getLangShortCode()}&scoreboard=disable&detailedScoreboard=disable")
                buttonStartStop.text = root.context.getString(R.string.stop)
                buttonStartStop.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_stop, 0
                )
            } else {
                // Only visibility changes here; no new page is loaded or cleared.
                webView.isVisible = false
                buttonStartStop.text = root.context.getString(R.string.start)
                buttonStartStop.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_play, 0
                )
            }

            // Listeners are set again on each bind, which replaces any set for an earlier item.
            buttonStartStop.setOnClickListener { onStartStopClicked() }
            textViewTitle.setOnClickListener { onStartStopClicked() }
        }
    }

    companion object {
        fun create(parent: ViewGroup, onStartStopClicked: () -> Unit) =
            SummaryLiveMatchVisualizationViewHolder(
                onStartStopClicked,
                parent.inflate(
                    R.layout.item_summary_live_match_visualization
                )
            )
    }
}
