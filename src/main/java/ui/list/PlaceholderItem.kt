package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import databinding.PlaceholderItemBinding
import res.ViewTypes

/**
 * Unlike the other items, passes no id and binds nothing.
 */
class PlaceholderItem : BindableItem<PlaceholderItemBinding>() {
  override fun getLayout(): Int {
    return ViewTypes.PLACEHOLDER
  }

  override fun initializeViewBinding(view: View): PlaceholderItemBinding {
    return PlaceholderItemBinding.bind(view)
  }

  override fun bind(viewBinding: PlaceholderItemBinding, position: Int) {
    // Do nothing
  }
}
