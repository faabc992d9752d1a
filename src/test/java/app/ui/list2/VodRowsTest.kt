/*
 * Submits a VOD session row and a placeholder through ItemAdapter and checks the row's period,
 * view count, hidden action count, speaker title and click callback.
 */
package app.ui.list2

import adapter.ItemAdapter
import android.view.View
import com.xwray.groupie.viewbinding.GroupieViewHolder
import databinding.SessionBinding
import databinding.SpeakerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.RowHost
import rows.TOKYO
import rows.telvanorItem
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class VodRowsTest {

    @Test
    fun sessionRowShowsTheVodPeriodAndViewsAndReportsClicks() {
        val host = RowHost()
        val adapter = ItemAdapter()
        host.recyclerView.adapter = adapter
        var clicks = 0
        val vodEnd = ZonedDateTime.of(2024, 4, 30, 23, 59, 0, 0, TOKYO)
        adapter.submitItems(
            listOf(
                SessionItem(
                    telvanorItem(vodPeriod = vodEnd.minusDays(20) to vodEnd, viewCount = 1234, points = 0),
                ) { clicks++ },
                PlaceholderItem(),
            )
        )
        host.layout()

        val row = host.binding<SessionBinding>(0)
        // Only the end of the VOD period is shown, after a "〜".
        assertEquals("〜4月30日 23:59", row.periodText.text.toString())
        assertEquals(View.VISIBLE, row.viewCountLayout.visibility)
        assertEquals("1,234", row.viewCountText.text.toString())
        // With points at 0 the action-count block is hidden, while the view count (1234 shown as
        // "1,234") is visible.
        assertEquals(View.GONE, row.maxActionLayout.visibility)
        val speaker = (row.speakerList.getChildViewHolder(row.speakerList.getChildAt(0)) as GroupieViewHolder<*>)
            .binding as SpeakerBinding
        assertEquals("Cardiology", speaker.speakerTitleText.text.toString())

        row.root.performClick()
        assertEquals(1, clicks)
    }
}
