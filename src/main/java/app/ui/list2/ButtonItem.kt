package app.ui.list2

import android.view.View
import databinding.ButtonBinding
import resource.LayoutTypes
import viewitem.ViewBindingItem

/**
 * The fixed stable id 0L is shared by every ButtonItem and PlaceholderItem.
 */
class ButtonItem(
  private val onClick: () -> Unit
) : ViewBindingItem<ButtonBinding>(0L) {
  override val layoutId: Int
    get() = LayoutTypes.BUTTON

  override fun createBinding(view: View): ButtonBinding {
    return ButtonBinding.bind(view)
  }

  override fun bindData(viewBinding: ButtonBinding, position: Int) {
    // The listener is set again on every bind, so a recycled view calls this item's onClick.
    viewBinding.button.setOnClickListener {
      onClick()
    }
  }
}
