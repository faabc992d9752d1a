/*
 * Groupie row with one action button; each tap on that button calls the supplied callback.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.webinar.menu.LayoutIds
import databinding.ItemActionBinding

/**
 * The id is fixed at 0, so every ActionItem shares one id when the adapter diffs.
 */
internal class ActionItem(private val onClick: () -> Unit) : BindableItem<ItemActionBinding>(0L) {
    override fun getLayout(): Int = LayoutIds.item_action
    override fun initializeViewBinding(view: View): ItemActionBinding = ItemActionBinding.bind(view)
    override fun bind(viewBinding: ItemActionBinding, position: Int) {
        viewBinding.actionButton.setOnClickListener { onClick() }
    }
}
