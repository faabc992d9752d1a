package ui.list

import L8.a_2
import android.view.View
import app.ui.ext.formatThousands
import databinding.PriceItemBinding
import res.Strings
import res.ViewTypes
import reward.ActionPoint

/**
 * The pair's hash covers both prices, and a null price counts as null.
 */
class PriceItem(
  private val firstPrice: ActionPoint?,
  private val secondPrice: ActionPoint?,
  private val onClick: () -> Unit
) : a_2<PriceItemBinding>(
  (firstPrice to secondPrice).hashCode()
) {

  override fun i(): Int {
    return ViewTypes.PRICE
  }

  override fun x(view: View): PriceItemBinding {
    return PriceItemBinding.bind(view)
  }

  override fun u(viewBinding: PriceItemBinding, position: Int) {
    // A missing price or point shows 0 for the amount and the count rather than empty text.
    viewBinding.firstPriceText.text = (firstPrice?.point?.amount ?: 0).formatThousands()
    viewBinding.firstPointText.text = viewBinding.root.context.getString(Strings.POINT_COUNT, firstPrice?.count ?: 0)

    viewBinding.secondPriceText.text = (secondPrice?.point?.amount ?: 0).formatThousands()
    viewBinding.secondPointText.text = viewBinding.root.context.getString(Strings.POINT_COUNT, secondPrice?.count ?: 0)

    viewBinding.button.setOnClickListener(::handleClick)
  }

  private fun handleClick(view: View) {
    onClick()
  }
}
