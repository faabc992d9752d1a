/*
 * List row whose root view runs the given callback when tapped; it binds no data and passes no id.
 */
package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import databinding.ClickableItemBinding
import res.ViewTypes

class ClickableItem(
  private val onClick: () -> Unit
) : BindableItem<ClickableItemBinding>() {
  override fun getLayout(): Int {
    return ViewTypes.CLICKABLE
  }

  override fun initializeViewBinding(view: View): ClickableItemBinding {
    return ClickableItemBinding.bind(view)
  }

  override fun bind(viewBinding: ClickableItemBinding, position: Int) {
    // The listener is set on each bind, which replaces any listener left by a recycled view.
    viewBinding.root.setOnClickListener(::handleClick)
  }

  private fun handleClick(view: View) {
    onClick()
  }
}
