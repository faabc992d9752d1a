/*
 * Groupie row showing an on or off switch: the label and the icon both follow enabled, and a tap
 * anywhere on the row calls onClick.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.webinar.menu.DrawableIds
import app.webinar.menu.LayoutIds
import app.webinar.menu.StringIds
import databinding.ItemToggleBinding

/**
 * No id is passed, so Groupie assigns the id instead of deriving it from the data.
 */
class ToggleItem(private val enabled: Boolean, private val onClick: () -> Unit) :
    BindableItem<ItemToggleBinding>() {
    override fun getLayout(): Int = LayoutIds.item_toggle
    override fun initializeViewBinding(view: View): ItemToggleBinding = ItemToggleBinding.bind(view)
    override fun bind(viewBinding: ItemToggleBinding, position: Int) {
        viewBinding.toggleText.text =
            if (enabled) viewBinding.root.context.getString(StringIds.switch_on) else viewBinding.root.context.getString(
                StringIds.switch_off
            )
        viewBinding.toggleImage.setImageResource(if (enabled) DrawableIds.ic_switch_on else DrawableIds.ic_switch_off)
        // The row only reports the tap; enabled is fixed per instance, so showing a new state
        // needs a new ToggleItem.
        viewBinding.root.setOnClickListener { onClick() }
    }
}
