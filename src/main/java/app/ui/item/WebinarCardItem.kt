/*
 * Binds one webinar card in a Groupie list with dates, badges, an optional trailer web view,
 * speaker thumbnail, note, provider and a nested speaker list of SpeakerItem rows. Each user
 * action leaves through a constructor callback. The host must pass scroll positions to onScrolled,
 * the only path by which autoplay fires. unbind blanks the web view before the holder is recycled.
 */
package app.ui.item

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ItemBackgrounds
import app.activity.ItemStrings
import app.activity.ItemViewType
import app.core.end
import app.core.start
import app.ui.binding.WebinarCardItemBinding
import app.ui.ext.boundsOnScreen
import app.ui.ext.formatThousands
import app.ui.ext.formatZonedDateTime
import app.ui.ext.loadUri
import app.telvanor.TelvanorItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.time.ZonedDateTime
import kotlin.Pair

class WebinarCardItem(
    val item: TelvanorItem,
    private val isPlaying: Boolean,
    private val autoplayEnabled: Boolean,
    private val onClick: () -> Unit,
    private val onClickEntry: () -> Unit,
    private val onAutoplayTrailer: () -> Unit,
    private val onManualPlayTrailer: () -> Unit,
    private val onManualPauseTrailer: () -> Unit
) : BindableItem<WebinarCardItemBinding>(item.hashCode().toLong()) {

    /**
     * Set in bind only when a trailer URL exists, autoplay is enabled and the trailer is not
     * already playing. While it stays null, onScrolled does nothing.
     */
    private var scrollListener: ((Rect) -> Unit)? = null

    override fun initializeViewBinding(view: View): WebinarCardItemBinding {
        val binding = WebinarCardItemBinding.bind(view)
        // The nested adapter is created once per view binding, so bind only has to update its
        // contents.
        binding.speakerList.adapter = GroupieAdapter()
        binding.speakerList.layoutManager = LinearLayoutManager(view.context)
        return binding
    }

    override fun getLayout(): Int =
        ItemViewType.WEBINAR_CARD

    override fun bind(viewBinding: WebinarCardItemBinding, position: Int) {
        viewBinding.dateText.text = formatDateRange(viewBinding.root.context, item.liveDatePeriod)
        viewBinding.unreadText.visibility = if (!item.isDetailRead) View.VISIBLE else View.GONE
        viewBinding.maxActionLayout.visibility =
            if (item.acquirableActionPoint > 0) View.VISIBLE else View.GONE
        viewBinding.pointsText.text = item.acquirableActionPoint.formatThousands()
        viewBinding.chasingPlaybackLayout.visibility =
            if (item.isChasingPlaybackEnabled) View.VISIBLE else View.GONE
        val trailerUrl = item.conferenceTrailerUrl
        viewBinding.webView.visibility = if (trailerUrl != null) View.VISIBLE else View.GONE
        if (trailerUrl != null) {
            viewBinding.webView.loadVideo(trailerUrl, isPlaying)
            viewBinding.webView.setOnClickListener(::onWebViewClick)
            // A trailer that is already playing needs no autoplay check, so no listener is
            // installed for it.
            if (autoplayEnabled && !isPlaying) {
                scrollListener = { scrollViewRect -> checkAutoplay(viewBinding, scrollViewRect) }
            }
        }
        viewBinding.titleText.text = item.title
        viewBinding.speakerThumbnailImage.loadUri(item.speakerThumbnailUrl)
        viewBinding.noteText.text = item.note
        viewBinding.noteText.visibility = if (item.note != null) View.VISIBLE else View.GONE
        viewBinding.providerNameText.text = item.providerName
        viewBinding.root.setOnClickListener(::onRootClick)
        // Passes false as the move-detection flag of the adapter update.
        val speakerItems = item.programs.map(::SpeakerItem)
        (viewBinding.speakerList.adapter as? GroupieAdapter)?.update(speakerItems, false)
        viewBinding.reserveButton.setOnClickListener(::onEntryClick)
        // Only UNRESERVED allows entry. Every other status keeps the listener but turns off clicks
        // and shows the disabled background.
        val clickable = (item.reserveStatus == TelvanorItem.ReserveStatus.UNRESERVED)
        viewBinding.reserveButton.isClickable = clickable
        if (clickable) {
            viewBinding.reserveButton.setBackgroundResource(ItemBackgrounds.ENABLED_BUTTON)
        } else {
            viewBinding.reserveButton.setBackgroundResource(ItemBackgrounds.DISABLED)
        }
    }

    /**
     * The web view is reset before super.unbind so a recycled card does not keep the previous
     * trailer loaded.
     */
    override fun unbind(viewHolder: GroupieViewHolder<WebinarCardItemBinding>) {
        viewHolder.binding.webView.loadBlankPage()
        super.unbind(viewHolder)
    }

    fun onScrolled(scrollViewRect: Rect) {
        scrollListener?.invoke(scrollViewRect)
    }

    /**
     * Autoplay fires when the scroll view's vertical centre lies strictly between the web view's
     * top and bottom on screen. With a scroll rect of 0..1000 (centre 500), a web view at 300..700
     * fires, while one at 600..900 does not. It can fire on every scroll event that meets this
     * test.
     */
    private fun checkAutoplay(viewBinding: WebinarCardItemBinding, scrollViewRect: Rect) {
        val webViewRect = viewBinding.webView.boundsOnScreen()
        if (webViewRect.top < scrollViewRect.centerY() &&
            scrollViewRect.centerY() < webViewRect.bottom
        ) {
            onAutoplayTrailer.invoke()
        }
    }

    /**
     * The choice uses isPlaying as it was at construction, so the card has to be rebuilt for a tap
     * to switch the other way.
     */
    private fun onWebViewClick(view: View) {
        if (isPlaying) {
            onManualPauseTrailer.invoke()
        } else {
            onManualPlayTrailer.invoke()
        }
    }

    private fun onRootClick(view: View) =
        onClick.invoke()

    private fun onEntryClick(view: View) =
        onClickEntry.invoke()

    /**
     * DATE_TIME_FORMAT is the date-time pattern of either end.
     */
    private fun formatDateRange(context: Context, dateRange: Pair<ZonedDateTime, ZonedDateTime>) =
        context.getString(
            ItemStrings.DATE_RANGE,
            dateRange.start.formatZonedDateTime(context.getString(ItemStrings.DATE_TIME_FORMAT)),
            dateRange.end.formatZonedDateTime(context.getString(ItemStrings.DATE_TIME_FORMAT))
        )
}
