/*
 * Puts a KeyVisualItem and a SessionItem inside a CarouselItem's own list and checks what they
 * show and their click callback.
 */
package app.ui.list

import app.databinding.ItemCarouselBinding
import app.databinding.ItemKeyVisualBinding
import app.databinding.ItemTvSessionBinding
import app.tv.TvItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.GroupieViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pickup.PickupItem
import rows.RowHost
import rows.TOKYO
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class TvRowsTest {

    @Test
    fun carouselPageShowsItsVideosAndReportsClicks() {
        val host = RowHost()
        val page = CarouselItem(0, 2)
        host.recyclerView.adapter = GroupieAdapter().apply { add(page) }
        var opened = ""
        // The page's rows are handed to the carousel itself, not to the outer adapter.
        page.setGroupieItems(
            listOf(
                KeyVisualItem(
                    PickupItem(1, "", "Pickup", "Summary", null, "https://127.0.0.1/pickup"),
                    onClick = { opened = "pickup" },
                ),
                SessionItem(
                    TvItem(2, "Video", "", 125, "", "Dr. Sato", "https://127.0.0.1/a",
                        ZonedDateTime.of(2024, 4, 1, 12, 0, 0, 0, TOKYO)),
                    onClick = { opened = "video" },
                ),
            ),
            null
        )
        host.layout()

        // The carousel holds its own RecyclerView, and the inner rows are bound there.
        val pageList = host.binding<ItemCarouselBinding>(0).recyclerView
        // Finds the holder at an adapter position in the inner list and casts its binding to the
        // type the caller asks for.
        fun <T> rowBinding(position: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (pageList.findViewHolderForAdapterPosition(position) as GroupieViewHolder<*>).binding as T
        }
        val pickup = rowBinding<ItemKeyVisualBinding>(0)
        assertEquals("Pickup", pickup.titleText.text.toString())
        // The pickup's label view is hidden.
        assertEquals(android.view.View.GONE, pickup.labelText.visibility)
        val video = rowBinding<ItemTvSessionBinding>(1)
        // A duration of 125 seconds is shown as minutes:seconds, "2:05".
        assertEquals("2:05", video.durationText.text.toString())
        // The start time is shown as a year/month/day date without a time.
        assertEquals("2024/04/01", video.dateText.text.toString())
        assertEquals("Dr. Sato", video.speakerNameText.text.toString())

        // Clicking the video row calls its lambda and does not call the pickup's.
        video.root.performClick()
        assertEquals("video", opened)
    }
}
