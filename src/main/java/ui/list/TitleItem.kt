/*
 * List row that shows a single title string; it binds nothing else and sets no click listener.
 */
package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import databinding.TitleItemBinding
import res.ViewTypes

/**
 * Passes title.hashCode() as the id, so equal titles give equal values.
 */
class TitleItem(
  private val title: String
) : BindableItem<TitleItemBinding>(title.hashCode().toLong()) {

  override fun getLayout(): Int {
    return ViewTypes.TITLE
  }

  override fun initializeViewBinding(view: View): TitleItemBinding {
    return TitleItemBinding.bind(view)
  }

  override fun bind(viewBinding: TitleItemBinding, position: Int) {
    // Each bind overwrites the text, so a recycled view shows the current title.
    viewBinding.titleText.text = title
  }
}
