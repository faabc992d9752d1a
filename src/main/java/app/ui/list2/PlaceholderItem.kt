/*
 * Groupie row that only inflates the placeholder layout and binds no data.
 */
package app.ui.list2

import android.view.View
import databinding.PlaceholderBinding
import resource.LayoutTypes
import com.xwray.groupie.viewbinding.BindableItem

class PlaceholderItem : BindableItem<PlaceholderBinding>(0L) {

  override fun getLayout(): Int =
    LayoutTypes.PLACEHOLDER

  override fun initializeViewBinding(view: View): PlaceholderBinding {
    return PlaceholderBinding.bind(view)
  }

  /**
   * Left empty because there is no data to put into the layout.
   */
  override fun bind(viewBinding: PlaceholderBinding, position: Int) {
  }

}
