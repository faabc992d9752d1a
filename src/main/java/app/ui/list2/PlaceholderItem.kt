package app.ui.list2

import android.view.View
import databinding.PlaceholderBinding
import resource.LayoutTypes
import viewitem.ViewBindingItem

/**
 * There is no data to bind, and the shared fixed id is 0L.
 */
class PlaceholderItem : ViewBindingItem<PlaceholderBinding>(0L) {

  override val layoutId: Int
    get() = LayoutTypes.PLACEHOLDER

  override fun createBinding(view: View): PlaceholderBinding {
    return PlaceholderBinding.bind(view)
  }

  override fun bindData(viewBinding: PlaceholderBinding, position: Int) {
  }

}
