package ui.list

import L8.a_2
import android.view.View
import databinding.PlaceholderItemBinding
import res.ViewTypes

/**
 * Unlike the other items, passes no value to a_2 and binds nothing.
 */
class PlaceholderItem : a_2<PlaceholderItemBinding>() {
  override fun i(): Int {
    return ViewTypes.PLACEHOLDER
  }

  override fun x(view: View): PlaceholderItemBinding {
    return PlaceholderItemBinding.bind(view)
  }

  override fun u(viewBinding: PlaceholderItemBinding, position: Int) {
    // Do nothing
  }
}
