/*
 * Groupie row that shows an announcement's text in bodyText.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import announcement.AnnouncementItem
import app.webinar.menu.LayoutIds
import databinding.ItemTextBinding

/**
 * The id is the AnnouncementItem's hashCode, so announcements that hash equal count as the same
 * row when the adapter diffs.
 */
class TextItem(private val item: AnnouncementItem) : BindableItem<ItemTextBinding>(item.hashCode().toLong()) {
    override fun getLayout(): Int = LayoutIds.item_text
    override fun initializeViewBinding(view: View): ItemTextBinding = ItemTextBinding.bind(view)
    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.bodyText.text = item.text
    }
}
