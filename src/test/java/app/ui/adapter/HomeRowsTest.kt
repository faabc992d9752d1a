/*
 * Binds a date header and a session row into a RowHost and checks what they show: the date format
 * and today label, the live styling, action count, speaker and click callback.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m3.webinar.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import databinding.ItemDateHeaderBinding
import databinding.ItemSessionBinding
import databinding.ItemSpeakerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.RowHost
import rows.TOKYO
import rows.clockAt
import rows.telvanorItem
import java.time.LocalDate
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class HomeRowsTest {

    @Test
    fun sessionRowShowsTheLiveSessionUnderItsDateAndReportsClicks() {
        val host = RowHost()
        val sessions = Section()
        // Rows are added through a Section, so updating it later reaches the adapter.
        host.recyclerView.adapter = GroupieAdapter().apply { add(sessions) }
        var clicks = 0
        // A fixed clock at 10:15 Tokyo time falls inside the session's 10:00–11:00 slot, which
        // makes the row render as live.
        val clock = clockAt(ZonedDateTime.of(2024, 4, 1, 10, 15, 0, 0, TOKYO))
        sessions.update(
            listOf(
                DateHeaderItem(LocalDate.of(2024, 4, 1), isToday = true),
                SessionItem(telvanorItem(), clock) { clicks++ },
            )
        )
        host.layout()

        val header = host.binding<ItemDateHeaderBinding>(0)
        assertEquals("4月1日(Mon)", header.dateText.text.toString())
        // isToday = true makes the "today" label visible next to the date.
        assertEquals(View.VISIBLE, header.todayText.visibility)

        val row = host.binding<ItemSessionBinding>(1)
        assertEquals("Heart failure update", row.titleText.text.toString())
        assertEquals("10:00〜11:00", row.timeText.text.toString())
        // The time text uses the live_accent colour because the clock lies inside the session
        // period.
        assertEquals(host.activity.getColor(R.color.live_accent), row.timeText.currentTextColor)
        // The action count 1500 is shown with digit grouping.
        assertEquals("1,500", row.maxActionText.text.toString())
        assertEquals(View.VISIBLE, row.statusImage.visibility)
        // The speakers sit in a nested RecyclerView; the binding of its first row is taken from
        // that row's Groupie view-binding holder.
        val speaker = row.speakerList.getChildAt(0)
            .let { (row.speakerList.getChildViewHolder(it) as com.xwray.groupie.viewbinding.GroupieViewHolder<*>).binding }
            as ItemSpeakerBinding
        assertEquals("Dr. Sato", speaker.speakerNameText.text.toString())

        row.root.performClick()
        // Clicking the row's root calls the lambda exactly once.
        assertEquals(1, clicks)
    }
}
