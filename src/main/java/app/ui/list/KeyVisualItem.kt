/*
 * A card for a pickup item that shows its image, title, summary and optional label, and reports
 * taps to a callback.
 */
package app.ui.list

import android.view.View
import androidx.core.view.isVisible
import app.databinding.ItemKeyVisualBinding
import app.link.R
import app.ui.ext.loadUri
import com.xwray.groupie.viewbinding.BindableItem
import pickup.PickupItem

/**
 * The id comes from item.hashCode(), so items that hash equally share an id.
 */
class KeyVisualItem(
    private val item: PickupItem,
    private val onClick: () -> Unit,
) : BindableItem<ItemKeyVisualBinding>(item.hashCode().toLong()) {

    override fun initializeViewBinding(view: View) = ItemKeyVisualBinding.bind(view)

    override fun getLayout() = R.layout.item_key_visual

    /**
     * Takes one span whatever the grid's span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun bind(viewBinding: ItemKeyVisualBinding, position: Int) {
        viewBinding.keyVisualImage.loadUri(item.keyVisualUrl)
        viewBinding.titleText.text = item.title
        viewBinding.summaryText.text = item.summary

        // The label is hidden when null and shown with its text otherwise.
        viewBinding.labelText.isVisible = item.label != null
        viewBinding.labelText.text = item.label

        viewBinding.root.setOnClickListener { onClick() }
    }
}
