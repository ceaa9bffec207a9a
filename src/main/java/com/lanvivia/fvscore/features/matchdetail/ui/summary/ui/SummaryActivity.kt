/*
 * Builds the match summary screen. It creates a Retrofit service for the api_base_url setting,
 * wraps it in a SummaryUseCase and gets a SummaryViewModel through a factory, so the view model
 * outlives configuration changes. The loading flag drives the progress bar, and each published
 * list replaces the adapter's rows. Refreshing follows the foreground: onResume starts the fetch
 * timer and onPause stops it.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui

import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvivia.fvscore.R
import com.lanvivia.fvscore.common.data.remote.api.FVScoreService
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.SummaryUseCase
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2.SummaryAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The match summary screen for the match id in the intent's EXTRA_MATCH_ID, talking to the API
 * server at the api_base_url setting.
 */
class SummaryActivity : ComponentActivity() {

    private lateinit var viewModel: SummaryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)

        // A missing extra throws here, so any caller has to put EXTRA_MATCH_ID into the intent.
        val matchId = intent.getStringExtra(EXTRA_MATCH_ID)!!
        val summaryUseCase = SummaryUseCase(createFVScoreService(getString(R.string.api_base_url)))
        // The factory runs only when this activity has no view model yet; after a recreation, the
        // existing one keeps its original matchId and use case.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SummaryViewModel(matchId, summaryUseCase, FirebaseRemoteConfig.getInstance()) as T
        }).get(SummaryViewModel::class.java)

        // A tap on the tracker's button calls straight into the view model.
        val adapter = SummaryAdapter(Glide.with(this), viewModel::onStartStopClicked)
        with(findViewById<RecyclerView>(R.id.recyclerView)!!) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        viewModel.loading.observe(this) { progressBar.isVisible = it }
        viewModel.listItems.observe(this) { adapter.items = it }
    }

    override fun onResume() {
        super.onResume()
        viewModel.startStopTimerForFetchingMatchDetails(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.startStopTimerForFetchingMatchDetails(false)
    }

    companion object {
        const val EXTRA_MATCH_ID = "matchId"
    }
}

/**
 * Builds a service with Gson conversion; Retrofit rejects a baseUrl that does not end in '/'.
 */
fun createFVScoreService(baseUrl: String): FVScoreService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(FVScoreService::class.java)
