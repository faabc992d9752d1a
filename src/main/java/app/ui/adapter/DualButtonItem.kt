package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.webinar.menu.LayoutIds
import databinding.ItemDualButtonBinding

class DualButtonItem(
    private val onClick: () -> Unit,
    private val onClickCloseButton: () -> Unit
    ) : BindableItem<ItemDualButtonBinding>(0L) {
    override fun initializeViewBinding(view: View): ItemDualButtonBinding = ItemDualButtonBinding.bind(view)
    override fun getLayout(): Int = LayoutIds.item_dual_button
    override fun bind(viewBinding: ItemDualButtonBinding, position: Int) {
        // A tap on the row runs onClick; the close button's own listener takes its taps, so those
        // run only onClickCloseButton.
        viewBinding.root.setOnClickListener { onClick() }
        viewBinding.closeButton.setOnClickListener { onClickCloseButton() }
    }
}
