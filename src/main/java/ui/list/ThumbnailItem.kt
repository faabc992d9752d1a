/*
 * List row for a customize-area item. It loads the thumbnail and shows the text. When a reward is
 * present, it also shows the signed amount and an icon chosen by reward type. The divider is
 * toggled by showDivider, and a tap on the row runs the callback.
 */
package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.core.view.isVisible
import app.ui.ext.formatSigned
import app.ui.ext.loadUri
import databinding.ThumbnailItemBinding
import res.Drawables
import res.ViewTypes
import webinar.reward.Reward
import webinar.customizearea.CustomizeAreaItem

/**
 * Passes item.hashCode() as the id, so items with equal content give equal values.
 */
class ThumbnailItem(
  val item: CustomizeAreaItem,
  private val showDivider: Boolean,
  private val onClick: () -> Unit
) : BindableItem<ThumbnailItemBinding>(item.hashCode().toLong()) {

  override fun getLayout(): Int {
    return ViewTypes.THUMBNAIL
  }

  override fun initializeViewBinding(view: View): ThumbnailItemBinding {
    return ThumbnailItemBinding.bind(view)
  }

  override fun bind(viewBinding: ThumbnailItemBinding, position: Int) {
    viewBinding.thumbnailImage.loadUri(item.thumbnailUrl)
    viewBinding.titleText.text = item.text

    // With no reward the action layout is hidden and its fields are left unset, so values from a
    // recycled view stay there, but out of sight.
    viewBinding.actionLayout.isVisible = item.reward != null
    item.reward?.let { reward ->
      viewBinding.priceText.text = reward.amount.formatSigned()
      viewBinding.iconImage.setImageResource(
        when (reward) {
          is Reward.Normal -> Drawables.POINT_ICON
          is Reward.StatusUp -> Drawables.COUPON_ICON
        }
      )
    }

    viewBinding.divider.isVisible = showDivider
    viewBinding.root.setOnClickListener(::handleClick)
  }

  private fun handleClick(view: View) {
    onClick()
  }
}
