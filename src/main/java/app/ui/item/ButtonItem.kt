/*
 * Shows a Groupie list row holding one button. Its tap is forwarded to the onClick callback, which
 * gets no arguments.
 */
package app.ui.item

import android.view.View
import app.activity.ItemViewType
import app.ui.binding.ButtonItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class ButtonItem(private val onClick: () -> Unit) :
    BindableItem<ButtonItemBinding>(0L)
{
    override fun initializeViewBinding(view: View): ButtonItemBinding =
        ButtonItemBinding.bind(view)

    override fun getLayout(): Int =
        ItemViewType.BUTTON

    override fun bind(viewBinding: ButtonItemBinding, position: Int) {
        viewBinding.button.setOnClickListener(::invokeClick)
    }

    /**
     * The clicked View is dropped, so the callback cannot tell which view fired.
     */
    private fun invokeClick(view: View) =
        onClick()
}
