package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.webinar.menu.LayoutIds
import databinding.ItemSpacerBinding
import utils.DisplayUtils

/**
 * height is converted to pixels by DisplayUtils.dpToPx and is also the id, so spacers of equal
 * height share one id.
 */
class SpacerItem(private val height: Int) : BindableItem<ItemSpacerBinding>(height.toLong()) {
    override fun getLayout(): Int = LayoutIds.item_spacer
    override fun initializeViewBinding(view: View): ItemSpacerBinding = ItemSpacerBinding.bind(view)
    override fun bind(viewBinding: ItemSpacerBinding, position: Int) {
        viewBinding.root.layoutParams.height = DisplayUtils.dpToPx(
            height.toFloat(),viewBinding.root.context).toInt()
        // Editing layoutParams in place does not trigger layout, so it is requested explicitly.
        viewBinding.root.requestLayout()
    }
}
