/*
 * A card for a TV session that shows its thumbnail, title, duration, speaker and published date,
 * and reports taps to a callback. Its id is the session id.
 */
package app.ui.list

import android.view.View
import app.databinding.ItemTvSessionBinding
import app.link.R
import app.tv.TvItem
import app.ui.ext.formatZonedDateTime
import app.ui.ext.loadUri
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SessionItem(
    private val item: TvItem,
    private val onClick: () -> Unit,
) : BindableItem<ItemTvSessionBinding>(item.id.toLong()) {

    override fun initializeViewBinding(view: View) = ItemTvSessionBinding.bind(view)

    override fun getLayout() = R.layout.item_tv_session

    override fun getSpanSize(spanCount: Int, position: Int) = 1

    /**
     * Two items match when their view type and id agree, so a session whose other fields change
     * still counts as the same row.
     */
    override fun isSameAs(other: Item<*>) = viewType == other.viewType && id == other.id

    override fun bind(viewBinding: ItemTvSessionBinding, position: Int) {
        viewBinding.thumbnailImage.loadUri(item.thumbnailUrl)

        viewBinding.titleText.text = item.title
        // The duration is split by 60 into quotient and remainder; for example, 125 gives 2 and 5.
        viewBinding.durationText.text = viewBinding.root.context.getString(
            R.string.session_duration,
            item.duration / 60,
            item.duration % 60,
        )

        viewBinding.speakerImage.loadUri(item.speakerIconUrl)
        viewBinding.speakerNameText.text = item.speakerName

        val template = viewBinding.root.context.getString(R.string.published_date)
        viewBinding.dateText.text = item.publishedDate.formatZonedDateTime(template)

        viewBinding.root.setOnClickListener { onClick() }
    }
}
