// The README's start command, not a test (surefire picks no class of this name, and it asserts
// nothing): serves the data file through the API stand-in on the port of the app's api_base_url
// setting, launches SummaryActivity under Robolectric for a match id and prints each row that the
// screen shows.
package com.lanvivia.fvscore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvivia.fvscore.features.matchdetail.ui.summary.ui.SummaryActivity
import com.lanvivia.fvscore.stub.FVScoreStubServer
import java.io.File
import java.net.URI
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = startStubServer(System.getProperty("data"))
        try {
            screenRows(launchSummary(System.getProperty("match"))).forEach(::println)
        } finally {
            server.stop()
        }
    }
}

fun main() {
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println(it.trace) }
    // Robolectric's and Glide's threads would keep the JVM running
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

fun startStubServer(dataFile: String = "stubs/fvscore-data.json") = FVScoreStubServer(
    File(dataFile),
    URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port
)

/** Runs the main looper until the condition holds, for at most about ten seconds. */
fun idleUntil(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Launches the summary screen for the match and waits until its loading indicator is gone. */
fun launchSummary(matchId: String): SummaryActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), SummaryActivity::class.java)
        .putExtra(SummaryActivity.EXTRA_MATCH_ID, matchId)
    val activity = Robolectric.buildActivity(SummaryActivity::class.java, intent).setup().get()
    idleUntil { !activity.findViewById<ProgressBar>(R.id.progressBar)!!.isVisible }
    return activity
}

/** The summary list's row at the position, scrolled into view. */
fun screenRow(activity: SummaryActivity, position: Int): View {
    val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
    recyclerView.scrollToPosition(position)
    idleUntil { recyclerView.findViewHolderForAdapterPosition(position) != null }
    return recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Each row of the summary list: its texts, and the WebView's URL when shown. */
fun screenRows(activity: SummaryActivity): List<String> =
    (0 until activity.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        .map { rowText(screenRow(activity, it)) }

private fun rowText(view: View): String = when {
    !view.isVisible -> ""
    view is WebView -> "[WebView ${shadowOf(view).lastLoadedUrl}]"
    view is TextView -> view.text.toString()
    view is ViewGroup -> view.children.map(::rowText).filter { it.isNotEmpty() }.joinToString(" | ")
    else -> ""
}
