package app.ui.list

import android.view.View
import app.databinding.ItemSessionBinding
import app.link.R
import app.tv.TvItem
import app.ui.ext.formatZonedDateTime
import app.ui.ext.loadUri
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SessionItem(
    private val item: TvItem,
    private val onClick: () -> Unit,
) : BindableItem<ItemSessionBinding>(item.id) {

    override fun initializeViewBinding(view: View) = ItemSessionBinding.bind(view)

    override fun getLayout() = R.layout.item_session

    /**
     * Always one span, whatever spanCount the parent grid uses.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun p(other: Item<*>) = k() == other.k() && h() == other.h()

    override fun bind(viewBinding: ItemSessionBinding, position: Int) {
        viewBinding.thumbnailImage.loadUri(item.thumbnailUrl)

        viewBinding.titleText.text = item.title
        // Duration is split by 60 into the two placeholders. For example, 125 gives 2 and 5.
        viewBinding.durationText.text = viewBinding.root.context.getString(
            R.string.session_duration,
            item.duration / 60,
            item.duration % 60,
        )

        viewBinding.speakerImage.loadUri(item.speakerIconUrl)
        viewBinding.speakerNameText.text = item.speakerName

        // The date format comes from resources, not code.
        val template = viewBinding.root.context.getString(R.string.published_date)
        viewBinding.dateText.text = item.publishedDate.formatZonedDateTime(template)

        viewBinding.root.setOnClickListener { onClick() }
    }
}
