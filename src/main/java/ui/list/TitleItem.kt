package ui.list

import L8.a_2
import android.view.View
import databinding.TitleItemBinding
import res.ViewTypes

/**
 * Passes title.hashCode() to a_2, so equal titles give equal values.
 */
class TitleItem(
  private val title: String
) : a_2<TitleItemBinding>(title.hashCode()) {

  override fun i(): Int {
    return ViewTypes.TITLE
  }

  override fun x(view: View): TitleItemBinding {
    return TitleItemBinding.bind(view)
  }

  override fun u(viewBinding: TitleItemBinding, position: Int) {
    viewBinding.titleText.text = title
  }
}
