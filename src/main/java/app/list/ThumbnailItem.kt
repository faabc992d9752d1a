package app.list

import com.xwray.groupie.viewbinding.BindableItem
import app.R
import databinding.ThumbnailBinding
import android.view.View
import app.ui.ext.loadUri
import webinar.customizearea.CustomizeAreaItem

/**
 * A [BindableItem] that displays a thumbnail image with associated text.
 *
 * This item holds the data for a thumbnail, including an image URL and a text,
 * and a position value. It handles image loading and click events.
 *
 * @property item The [CustomizeAreaItem] instance containing the thumbnail data.
 * @property position The integer position value given for this item.
 * @property showDivider A [Boolean] flag indicating whether a divider is visible.
 * @property onClick A callback function to be executed when the thumbnail is clicked.
 */
class ThumbnailItem(
    val item: CustomizeAreaItem,
    val position: Int,
    private val showDivider: Boolean,
    private val onClick: () -> Unit,
) : BindableItem<ThumbnailBinding>(item.itemId.toLong()) {
    /**
     * Inside bind, position is the parameter and shadows the property. Every view field and the
     * click listener are set on each bind, so a recycled view keeps nothing from an earlier item.
     */
    override fun bind(viewBinding: ThumbnailBinding, position: Int) {
        // text
        viewBinding.titleText.text = item.text

        // thumbnail
        val iconView = viewBinding.thumbnailImage
        iconView.loadUri(item.thumbnailUrl)

        // divider
        val dividerView = viewBinding.divider
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE

        // click listener
        viewBinding.root.setOnClickListener { onClick() }
    }

    override fun initializeViewBinding(view: View) = ThumbnailBinding.bind(view)

    override fun getLayout() = R.layout.thumbnail
}
