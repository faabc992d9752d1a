package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.EmptyBinding
import android.view.View

/**
 * A [BindableItem] representing a blank, empty placeholder.
 *
 * This item is used to display an empty section of the list.
 * It does not bind any data and uses the id `0`.
 */
class EmptyItem : BindableItem<EmptyBinding>(0L) {
    /**
     * There is nothing to bind because the layout alone fills the slot. Every EmptyItem shares id
     * 0.
     */
    override fun bind(viewBinding: EmptyBinding, position: Int) {
        // Nothing to do
    }

    override fun initializeViewBinding(view: View) = EmptyBinding.bind(view)

    override fun getLayout() = R.layout.empty
}
