package ui.list

import L8.a_2
import android.view.View
import databinding.ClickableItemBinding
import res.ViewTypes

class ClickableItem(
  private val onClick: () -> Unit
) : a_2<ClickableItemBinding>() {
  override fun i(): Int {
    return ViewTypes.CLICKABLE
  }

  override fun x(view: View): ClickableItemBinding {
    return ClickableItemBinding.bind(view)
  }

  /**
   * The whole row takes the click, and the listener is reattached on every bind.
   */
  override fun u(viewBinding: ClickableItemBinding, position: Int) {
    viewBinding.root.setOnClickListener(::handleClick)
  }

  private fun handleClick(view: View) {
    onClick()
  }
}
