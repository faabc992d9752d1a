/*
 * Groupie row with a single button that forwards taps to onClick.
 */
package app.ui.list2

import android.view.View
import databinding.ButtonBinding
import resource.LayoutTypes
import com.xwray.groupie.viewbinding.BindableItem

class ButtonItem(
  private val onClick: () -> Unit
) : BindableItem<ButtonBinding>(0L) {
  override fun getLayout(): Int =
    LayoutTypes.BUTTON

  override fun initializeViewBinding(view: View): ButtonBinding {
    return ButtonBinding.bind(view)
  }

  override fun bind(viewBinding: ButtonBinding, position: Int) {
    viewBinding.button.setOnClickListener {
      onClick()
    }
  }
}
