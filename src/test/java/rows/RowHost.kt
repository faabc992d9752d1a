/*
 * Test helpers for row views. RowHost shows a RecyclerView in a Robolectric activity. After a test
 * sets an adapter, it must call layout() before binding(), because only layout() measures and lays
 * out the list so that view holders exist. clockAt freezes a Clock at one instant, and
 * telvanorItem builds a TelvanorItem with every field fixed except those a row test varies.
 */
package rows

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.core.Clock
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorProgram
import com.xwray.groupie.viewbinding.GroupieViewHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.ZoneId
import java.time.ZonedDateTime

/** A RecyclerView shown in a started activity, laid out on demand. */
class RowHost(layoutManager: (Activity) -> RecyclerView.LayoutManager = { LinearLayoutManager(it) }) {
    // setup() takes the activity through resume, so the list below is attached to a shown window.
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val recyclerView = RecyclerView(activity).also {
        it.layoutManager = layoutManager(activity)
        activity.setContentView(it)
    }

    fun layout(width: Int = 1080, height: Int = 1920) {
        // Runs work queued on the paused main looper, such as posted adapter updates, before the
        // measure pass.
        shadowOf(Looper.getMainLooper()).idle()
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Only rows placed inside this area get holders, so a row below the height has none.
        recyclerView.layout(0, 0, width, height)
    }

    // T cannot be checked here, so a wrong T fails only where the binding is used. A position
    // without a holder fails the cast.
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(position: Int): T =
        (recyclerView.findViewHolderForAdapterPosition(position) as GroupieViewHolder<T>).binding
}

val TOKYO: ZoneId = ZoneId.of("Asia/Tokyo")

fun clockAt(now: ZonedDateTime) = object : Clock {
    override fun now() = now
}

/**
 * itemId is always 7, and liveDatePeriods holds only the single live period.
 */
fun telvanorItem(
    title: String = "Heart failure update",
    liveOpen: ZonedDateTime = ZonedDateTime.of(2024, 4, 1, 9, 30, 0, 0, TOKYO),
    liveStart: ZonedDateTime = ZonedDateTime.of(2024, 4, 1, 10, 0, 0, 0, TOKYO),
    liveEnd: ZonedDateTime = ZonedDateTime.of(2024, 4, 1, 11, 0, 0, 0, TOKYO),
    vodPeriod: Pair<ZonedDateTime, ZonedDateTime>? = null,
    reserveStatus: TelvanorItem.ReserveStatus = TelvanorItem.ReserveStatus.UNRESERVED,
    points: Int = 1500,
    viewCount: Int = 0,
    note: String? = null,
    trailerUrl: String? = null,
    programs: List<TelvanorProgram> = listOf(TelvanorProgram("Dr. Sato", "Cardiology")),
) = TelvanorItem(
    itemId = 7, title = title, providerName = "Provider", reserveStatus = reserveStatus, isWatched = false,
    acquirableActionPoint = points, isDetailRead = false, speakerThumbnailUrl = "", viewCount = viewCount,
    detailUrl = "https://127.0.0.1/detail", liveOpenDate = liveOpen, liveDatePeriod = liveStart to liveEnd,
    liveDatePeriods = listOf(liveStart to liveEnd), vodDatePeriod = vodPeriod, isChasingPlaybackEnabled = false,
    conferenceTrailerUrl = trailerUrl, seminarStatus = TelvanorItem.SeminarStatus.UNKNOWN, priority = "",
    recommendedHqmr = null, programs = programs, isProfit = false, isPrioritized = false,
    opensInExternalBrowser = false, note = note, isEntryAllAvailable = true
)
