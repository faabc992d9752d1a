/*
 * Lays out action-history rows in a RowHost and checks their bound views: month buttons and their
 * click callbacks, and how a numeric range is formatted.
 */
package app.list

import com.xwray.groupie.GroupieAdapter
import databinding.MonthSelectorBinding
import databinding.RangeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.RowHost
import java.time.YearMonth

@RunWith(RobolectricTestRunner::class)
class ActionHistoryRowsTest {

    @Test
    fun monthSelectorDisablesTheShownMonthAndOffersTheOther() {
        val host = RowHost()
        var picked = ""
        host.recyclerView.adapter = GroupieAdapter().apply {
            update(
                listOf(
                    MonthSelectorItem(YearMonth.of(2024, 4), { picked = "this" }, YearMonth.of(2024, 3), { picked = "last" }, true),
                    RangeItem(1000, null),
                )
            )
        }
        // Rows are bound only after layout, so host.binding can read them only after this call.
        host.layout()

        val months = host.binding<MonthSelectorBinding>(0)
        assertEquals("2024年4月", months.thisMonthButton.text.toString())
        assertEquals("2024年3月", months.lastMonthButton.text.toString())
        assertFalse(months.thisMonthButton.isEnabled)
        assertTrue(months.lastMonthButton.isEnabled)
        months.lastMonthButton.performClick()
        assertEquals("last", picked)

        val range = host.binding<RangeBinding>(1)
        assertEquals("1,000", range.minText.text.toString())
        assertEquals("-", range.maxText.text.toString())
    }
}
