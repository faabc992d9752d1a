/*
 * Shows a Groupie list row for action points, with a point button and a thousands-formatted count.
 * Whether the button reacts and which background it gets both follow the clickable flag. A tap is
 * passed out through onClick.
 */
package app.ui.item

import android.view.View
import app.activity.ItemBackgrounds
import app.activity.ItemViewType
import app.ui.binding.ActionPointItemBinding
import app.ui.ext.formatThousands
import com.xwray.groupie.viewbinding.BindableItem

class ActionPointItem(
    private val clickable: Boolean,
    private val points: Int,
    private val onClick: () -> Unit
) : BindableItem<ActionPointItemBinding>(0L) {

    override fun initializeViewBinding(view: View) =
        ActionPointItemBinding.bind(view)

    override fun getLayout() = ItemViewType.ACTION_POINT

    override fun bind(viewBinding: ActionPointItemBinding, position: Int) {
        viewBinding.pointButton.setOnClickListener(::invokeClick)
        viewBinding.pointButton.isClickable = clickable
        // The sentence is hidden when points is zero or negative, while the count text is still
        // set, so 0 shows as the formatted zero.
        viewBinding.pointSentence.visibility = if (points > 0) View.VISIBLE else View.GONE
        viewBinding.pointsText.text = points.formatThousands()
        // With clickable false the listener set above stays attached, but isClickable false keeps
        // it from firing.
        if (clickable) {
            viewBinding.pointButton.setBackgroundResource(ItemBackgrounds.ENABLED_POINT)
        } else {
            viewBinding.pointButton.setBackgroundResource(ItemBackgrounds.DISABLED)
        }
    }

    private fun invokeClick(view: View) =
        onClick()
}
