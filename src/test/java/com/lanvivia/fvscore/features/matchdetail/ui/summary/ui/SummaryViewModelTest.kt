/*
 * Exercises SummaryViewModel against the stub server and records every published list and loading
 * value through forever observers. The tests use match 1001 for the live case, 1002 for a match
 * that has not started and 1003 for an ended one. They check the rows built for each, the bet
 * link, the start/stop toggle and how the five-second refresh reacts to pausing, resuming,
 * kick-off and end.
 */
package com.lanvivia.fvscore.features.matchdetail.ui.summary.ui

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.lanvivia.fvscore.features.matchdetail.ui.summary.domain.SummaryUseCase
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.adapter2.SummaryListItem
import com.lanvivia.fvscore.idleUntil
import com.lanvivia.fvscore.stub.FVScoreStubServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SummaryViewModelTest {

    /**
     * This is a var because serveMatch1002As replaces the server mid-test; stopServer then stops
     * the latest one.
     */
    private var server = FVScoreStubServer(File("stubs/fvscore-data.json"))
    private val lists = mutableListOf<List<SummaryListItem>>()
    private val loading = mutableListOf<Boolean>()

    @After
    fun stopServer() = server.stop()

    /**
     * Builds the view model and waits for its first list, so every test starts with lists[0] in
     * hand.
     */
    private fun viewModel(matchId: String) = SummaryViewModel(
        matchId,
        SummaryUseCase(createFVScoreService("http://127.0.0.1:${server.port}/")),
        FirebaseRemoteConfig.getInstance()
    ).apply {
        // Forever observers need no lifecycle owner and record every emission in order.
        listItems.observeForever { lists += it }
        loading.observeForever { this@SummaryViewModelTest.loading += it }
        idleUntil { lists.isNotEmpty() }
    }

    /** Serves the data again on the same port, with match 1002's answers taken from the source match. */
    private fun serveMatch1002As(source: String) {
        val data = JsonParser.parseString(File("stubs/fvscore-data.json").readText()).asJsonObject
        data["match"].asJsonObject.add("1002", data["match"].asJsonObject[source])
        val file = File.createTempFile("fvscore-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // Reusing the port keeps the view model's service pointed at the new server; the old
        // server has to stop first.
        val port = server.port
        server.stop()
        server = FVScoreStubServer(file, port)
    }

    private fun waitFiveSeconds() {
        // Advances the main looper clock so the due delayed refresh fires. The sleep then gives
        // the network reply time to arrive, and the last idle runs what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun liveMatchListIsBuiltInFixedOrderAndRefreshed() {
        val viewModel = viewModel("1001")
        assertEquals(
            listOf(
                "LiveMatchVisualization", "Stats", "MatchEventHeader", "MatchEvent", "MatchEvent",
                "MatchEventHeader", "MatchEvent", "DetailHeader", "DetailItem", "DetailItem",
                "MissingPlayerHeader", "MissingPlayerItem", "MissingPlayerHeader", "MissingPlayerItem", "MissingPlayerItem"
            ),
            lists[0].map { it::class.simpleName }
        )
        assertEquals(SummaryListItem.LiveMatchVisualization(false, 501001), lists[0][0])
        assertEquals(
            SummaryListItem.Stats(45, 38, 20, 15, 55, 45, 4, 2, 3, 5, 1, 2, 0, 1, 6, 3),
            lists[0][1]
        )
        assertEquals(SummaryListItem.MissingPlayerHeader(12, "Bozkır Spor"), lists[0][12])
        val link = viewModel.getBetVendorLink()!!
        // Only the live match yields a link here; match 1002 gives null below.
        assertTrue(link, link.contains("/7001/") && link.endsWith("addEvent=1"))

        viewModel.onStartStopClicked()
        idleUntil { lists.size == 2 }
        assertEquals(SummaryListItem.LiveMatchVisualization(true, 501001), lists[1][0])
        waitFiveSeconds()
        idleUntil { lists.size == 3 }
        // Loading turns on only for the first load; the toggle and the timer refresh each publish
        // false without turning it on again.
        assertEquals(listOf(true, false, false, false), loading)
    }

    @Test
    fun notStartedMatchRefreshesUntilPausedAndEndedMatchStops() {
        val viewModel = viewModel("1002")
        assertEquals(
            listOf("DetailHeader", "DetailItem", "MissingPlayerHeader", "MissingPlayerItem"),
            lists[0].map { it::class.simpleName }
        )
        assertNull(viewModel.getBetVendorLink())
        waitFiveSeconds()
        idleUntil { lists.size == 2 }
        // After a pause, five seconds pass with no new list, so the timer is off.
        viewModel.startStopTimerForFetchingMatchDetails(false)
        waitFiveSeconds()
        assertEquals(2, lists.size)
        // Resuming fetches at once, without waiting five seconds.
        viewModel.startStopTimerForFetchingMatchDetails(true)
        idleUntil { lists.size == 3 }
        viewModel.startStopTimerForFetchingMatchDetails(false)
        waitFiveSeconds()
        assertEquals(3, lists.size)
        // Stopped while a pass awaits the network: the pass still publishes, but schedules nothing.
        viewModel.startStopTimerForFetchingMatchDetails(true)
        idleUntil { lists.size == 4 }
        synchronized(server) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            viewModel.startStopTimerForFetchingMatchDetails(false)
        }
        idleUntil { lists.size == 5 }
        waitFiveSeconds()
        assertEquals(5, lists.size)

        // Clearing lets the new view model's lists start at index 0; the old one's timer is
        // already stopped.
        lists.clear()
        viewModel("1003")
        assertEquals(listOf("DetailHeader", "DetailItem"), lists[0].map { it::class.simpleName })
        waitFiveSeconds()
        // The ended match publishes once and never refreshes.
        assertEquals(1, lists.size)
    }

    @Test
    fun notStartedMatchRefreshFollowsKickOffAndEnd() {
        viewModel("1002")
        // The swap lands before the timer fires, so the next refresh sees live data and the list
        // gains the tracker, stats and event rows.
        serveMatch1002As("1001")
        waitFiveSeconds()
        idleUntil { lists.size == 2 }
        assertEquals(
            listOf("LiveMatchVisualization", "Stats", "MatchEventHeader"),
            lists[1].take(3).map { it::class.simpleName }
        )
        serveMatch1002As("1003")
        waitFiveSeconds()
        idleUntil { lists.size == 3 }
        // After switching to the ended data, one more list arrives and then refreshing stops.
        waitFiveSeconds()
        assertEquals(3, lists.size)
    }
}
