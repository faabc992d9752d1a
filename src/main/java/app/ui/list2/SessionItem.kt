/*
 * Groupie row for a TelvanorItem session. It fills in the texts and badges and holds a nested list
 * of SpeakerItem rows, one per program. The nested adapter and layout manager are set up once in
 * initializeViewBinding, and bind refills them each time the row is bound.
 */
package app.ui.list2

import adapter.ItemAdapter
import android.content.Context
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.end
import app.ui.ext.formatThousands
import app.ui.ext.formatZonedDateTime
import app.ui.ext.loadUri
import app.telvanor.TelvanorItem
import databinding.SessionBinding
import java.time.ZonedDateTime
import kotlin.Pair
import resource.LayoutTypes
import resource.SessionStrings
import com.xwray.groupie.viewbinding.BindableItem

class SessionItem(
  private val session: TelvanorItem,
  private val onClick: () -> Unit
) : BindableItem<SessionBinding>(session.hashCode().toLong()) {

  /**
   * Passes an empty string as the first format argument and formats only `end` of the pair with
   * the VOD period label pattern.
   */
  private fun formatTimeRange(context: Context, datePeriod: Pair<ZonedDateTime, ZonedDateTime>) = context.getString(
    SessionStrings.TIME_RANGE_FORMAT,
    "",
    datePeriod.run {
      end.formatZonedDateTime(
        context.getString(SessionStrings.VOD_PERIOD_LABEL)
      )
    }
  )

  override fun initializeViewBinding(view: View): SessionBinding {
    val binding = SessionBinding.bind(view)
    // Set here rather than in bind so a recycled view keeps its adapter and only its items change.
    with(binding.speakerList) {
      adapter = ItemAdapter()
      layoutManager = LinearLayoutManager(view.context)
    }
    return binding
  }

  override fun getLayout(): Int =
    LayoutTypes.SESSION

  override fun bind(viewBinding: SessionBinding, position: Int) {
    viewBinding.unwatchedText.isGone = session.isWatched
    // A null vodDatePeriod leaves the period text null.
    viewBinding.periodText.text = session.vodDatePeriod?.let {
      formatTimeRange(viewBinding.root.context, it)
    }
    viewBinding.titleText.text = session.title
    viewBinding.speakerThumbnailImage.loadUri(session.speakerThumbnailUrl)
    viewBinding.noteText.text = session.note
    viewBinding.noteText.isGone = session.note == null
    viewBinding.providerNameText.text = session.providerName
    viewBinding.maxActionLayout.isGone = session.acquirableActionPoint <= 0
    viewBinding.maxActionText.text = session.acquirableActionPoint.formatThousands()
    // The view count shows only for popular sessions, whatever the count is.
    viewBinding.viewCountLayout.isGone = !session.isPopular
    viewBinding.viewCountText.text = session.viewCount.formatThousands()
    viewBinding.root.setOnClickListener {
      onClick()
    }
    // Speakers are resubmitted on every bind with DiffUtil off; if the adapter is not an
    // ItemAdapter, the cast gives null and nothing is submitted.
    session.programs.map {
      SpeakerItem(it)
    }.let { newSpeakers ->
      viewBinding.speakerList.adapter?.let { it as? ItemAdapter }?.submitItems(
        newSpeakers,
        useDiffUtil = false
      )
    }
  }
}
