/*
 * Looks up the live tracker row's web view, start/stop button and title once for each row. Each
 * lookup uses !!, so a layout without one of these ids throws when the binding is built.
 */
package com.lanvivia.fvscore.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.lanvivia.fvscore.R

/**
 * The views of item_summary_live_match_visualization by id.
 */
class ItemSummaryLiveMatchVisualizationBinding(val root: View) {
    val webView: WebView = root.findViewById(R.id.webView)!!
    val buttonStartStop: Button = root.findViewById(R.id.buttonStartStop)!!
    val textViewTitle: TextView = root.findViewById(R.id.textViewTitle)!!
}
