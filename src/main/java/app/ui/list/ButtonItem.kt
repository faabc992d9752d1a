/*
 * A single button row that forwards each tap to the given callback.
 */
package app.ui.list

import android.view.View
import app.databinding.ItemButtonBinding
import app.link.R
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The fixed id 0 means two ButtonItems in one list count as the same item.
 */
class ButtonItem(private val onClick: () -> Unit) : BindableItem<ItemButtonBinding>(0L) {

    override fun initializeViewBinding(view: View) = ItemButtonBinding.bind(view)

    override fun getLayout() = R.layout.item_button

    override fun bind(viewBinding: ItemButtonBinding, position: Int) {
        viewBinding.button.setOnClickListener { onClick() }
    }
}
