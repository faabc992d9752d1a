/*
 * Binds a string resource into the pickup section header layout. The resource id also serves as
 * the Groupie item id, so headers with the same title count as the same item to the adapter.
 */
package item

import android.view.View
import androidx.annotation.StringRes
import com.m3.webinar.R
import com.m3.webinar.databinding.PickupSectionHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A section's title in the old pickup tab.
 */
class SectionHeaderItem(@StringRes private val title: Int) : BindableItem<PickupSectionHeaderBinding>(title.toLong()) {
    override fun getLayout() = R.layout.pickup_section_header

    override fun initializeViewBinding(view: View) = PickupSectionHeaderBinding.bind(view)

    override fun bind(viewBinding: PickupSectionHeaderBinding, position: Int) {
        viewBinding.titleText.setText(title)
    }
}
