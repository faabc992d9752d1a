/*
 * Shows a Groupie list row with a formatted date and a "today" marker that appears only when
 * isToday is set. The date pattern is read from resources at bind time, so the shown format
 * follows the current locale's string.
 */
package app.ui.item

import android.view.View
import app.activity.ItemStrings
import app.activity.ItemViewType
import app.ui.binding.DateItemBinding
import app.ui.ext.formatLocalDate
import com.xwray.groupie.viewbinding.BindableItem
import java.time.LocalDate

/**
 * The row id comes from the date's hash, so two rows for the same date share one id.
 */
class DateItem(
    private val date: LocalDate,
    private val isToday: Boolean
) : BindableItem<DateItemBinding>(date.hashCode().toLong()) {

    override fun getLayout(): Int =
        ItemViewType.DATE

    override fun bind(viewBinding: DateItemBinding, position: Int) {
        val datePattern = viewBinding.root.context.getString(ItemStrings.DATE_FORMAT)
        viewBinding.dateText.text = date.formatLocalDate(datePattern)
        viewBinding.todayText.visibility = if (isToday) View.VISIBLE else View.GONE
    }

    override fun initializeViewBinding(view: View): DateItemBinding =
        DateItemBinding.bind(view)
}
