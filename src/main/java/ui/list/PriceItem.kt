/*
 * List row comparing two reward tiers. Each tier shows its reward amount with thousands formatting
 * and its watched-titles count, and a button runs the callback.
 */
package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.ui.ext.formatThousands
import databinding.PriceItemBinding
import res.Strings
import res.ViewTypes
import reward.ActionPoint

/**
 * The id hashes the pair of prices, so the same two prices, including both null, give the same id.
 */
class PriceItem(
  private val firstPrice: ActionPoint?,
  private val secondPrice: ActionPoint?,
  private val onClick: () -> Unit
) : BindableItem<PriceItemBinding>(
  (firstPrice to secondPrice).hashCode().toLong()
) {

  override fun getLayout(): Int {
    return ViewTypes.PRICE
  }

  override fun initializeViewBinding(view: View): PriceItemBinding {
    return PriceItemBinding.bind(view)
  }

  override fun bind(viewBinding: PriceItemBinding, position: Int) {
    // A missing price or reward shows as 0 for both fields; a null secondPrice renders amount 0
    // and POINT_COUNT formatted with 0.
    viewBinding.firstPriceText.text = (firstPrice?.reward?.amount ?: 0).formatThousands()
    viewBinding.firstPointText.text = viewBinding.root.context.getString(Strings.POINT_COUNT, firstPrice?.watchedTitlesCount ?: 0)

    viewBinding.secondPriceText.text = (secondPrice?.reward?.amount ?: 0).formatThousands()
    viewBinding.secondPointText.text = viewBinding.root.context.getString(Strings.POINT_COUNT, secondPrice?.watchedTitlesCount ?: 0)

    viewBinding.button.setOnClickListener(::handleClick)
  }

  private fun handleClick(view: View) {
    onClick()
  }
}
