/*
 * Lays out webinar cards and date headers through StickyHeaderItemAdapter and the sticky-header
 * layout manager. It checks what a card shows, that only an unreserved card takes a reservation
 * click, and that a date header stays pinned at the top while its cards scroll.
 */
package app.ui.item

import android.view.View
import app.telvanor.TelvanorItem
import app.ui.binding.DateItemBinding
import app.ui.binding.WebinarCardItemBinding
import com.m3.webinar.feature.common.widget.StickyHeadersLinearLayoutManager
import com.xwray.groupie.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.RowHost
import rows.telvanorItem
import widget.StickyHeaderItemAdapter
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class UnreservedRowsTest {

    /**
     * Every callback except onClickEntry is a no-op and both flags are false, so each test
     * controls only the reservation click.
     */
    private fun card(item: TelvanorItem, onClickEntry: () -> Unit = {}) =
        WebinarCardItem(item, false, false, {}, onClickEntry, {}, {}, {})

    @Test
    fun webinarCardShowsItsDatesAndPointsAndReservesOnlyWhileUnreserved() {
        // The lambda passes the RowHost's context to the sticky-header layout manager.
        val host = RowHost { StickyHeadersLinearLayoutManager<StickyHeaderItemAdapter>(it) }
        val items = Section()
        host.recyclerView.adapter = StickyHeaderItemAdapter().apply { add(items) }
        var entries = 0
        items.update(
            listOf(
                card(telvanorItem()) { entries++ },
                card(telvanorItem(title = "Reserved one", reserveStatus = TelvanorItem.ReserveStatus.RESERVED)),
            )
        )
        host.layout()

        val open = host.binding<WebinarCardItemBinding>(0)
        // The date text shows the start and the end, each with its day and weekday.
        assertEquals("4月1日(Mon) 10:00〜4月1日(Mon) 11:00", open.dateText.text.toString())
        assertEquals("1,500", open.pointsText.text.toString())
        assertEquals(View.GONE, open.webView.visibility)
        open.reserveButton.performClick()
        assertEquals(1, entries)

        // A reserved card's reserve button is not clickable, so it cannot start a second
        // reservation.
        assertFalse(host.binding<WebinarCardItemBinding>(1).reserveButton.isClickable)
    }

    @Test
    fun dateHeaderStaysPinnedAtTheTopWhileItsCardsScrollUnderIt() {
        val host = RowHost { StickyHeadersLinearLayoutManager<StickyHeaderItemAdapter>(it) }
        val items = Section()
        host.recyclerView.adapter = StickyHeaderItemAdapter().apply { add(items) }
        items.update(
            listOf(DateItem(LocalDate.of(2024, 4, 1), true)) +
                (1..4).map { card(telvanorItem(title = "Session $it")) } +
                DateItem(LocalDate.of(2024, 4, 2), false) +
                (5..8).map { card(telvanorItem(title = "Session $it")) }
        )
        // An explicit 480×800 size makes the scroll distance and the visible rows repeatable.
        host.layout(width = 480, height = 800)

        host.recyclerView.scrollBy(0, 300)

        val layoutManager = host.recyclerView.layoutManager as StickyHeadersLinearLayoutManager<*>
        assertTrue(layoutManager.findFirstVisibleItemPosition() > 0)
        // The pinned header is drawn as the last child, above the cards that scroll beneath it.
        val pinned = host.recyclerView.getChildAt(host.recyclerView.childCount - 1)
        val pinnedDate = DateItemBinding.bind(pinned)
        assertEquals("4月1日(Mon)", pinnedDate.dateText.text.toString())
        assertEquals(0, pinned.top)
        // The pinned header is raised 4 dp, converted to pixels with the display density.
        assertEquals(4f * host.activity.resources.displayMetrics.density, pinned.elevation)
    }
}
