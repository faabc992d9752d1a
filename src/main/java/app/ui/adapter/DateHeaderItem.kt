/*
 * Groupie header row that prints a date with the format_date string pattern and shows the today
 * label only when isToday is set.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.ui.ext.formatLocalDate
import app.webinar.menu.LayoutIds
import app.webinar.menu.StringIds
import java.time.LocalDate
import databinding.ItemDateHeaderBinding

/**
 * 日付ヘッダー行のアイテム
 */
class DateHeaderItem(
    private val date: LocalDate,
    private val isToday: Boolean
) : BindableItem<ItemDateHeaderBinding>(date.hashCode().toLong()) {

    override fun getLayout(): Int = LayoutIds.item_date_header
    override fun initializeViewBinding(view: View): ItemDateHeaderBinding = ItemDateHeaderBinding.bind(view)
    override fun bind(viewBinding: ItemDateHeaderBinding, position: Int) {
        // The pattern comes from string resources, so it follows the view context's configuration;
        // formatLocalDate then applies it to date.
        val fmt = viewBinding.root.context.getString(StringIds.format_date)
        viewBinding.dateText.text = date.formatLocalDate(fmt)

        // 本日のみ表示
        viewBinding.todayText.visibility = if (isToday) View.VISIBLE else View.GONE
    }
}
