/*
 * Binds one TelvanorItem session into a Groupie row, styling it by checking its live and VOD
 * periods against the injected Clock. The row shows the time range, action points, title,
 * chasing-playback badge, thumbnail, optional note, provider and a nested speaker list.
 * initializeViewBinding gives that nested list its adapter once per view, and bind fills it with
 * one SpeakerItem per program.
 */
package app.ui.adapter

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Clock
import app.core.end
import app.core.start
import app.ui.ext.formatThousands
import app.ui.ext.formatZonedDateTime
import app.ui.ext.loadUri
import app.telvanor.TelvanorItem
import app.webinar.menu.ColorIds
import app.webinar.menu.DrawableIds
import app.webinar.menu.LayoutIds
import app.webinar.menu.StringIds
import java.time.ZonedDateTime
import databinding.ItemSessionBinding

/**
 * 本幅・アーカイブ配信のアイテム
 */
class SessionItem(
    private val item: TelvanorItem,
    private val clock: Clock,
    private val onClick: () -> Unit
) : BindableItem<ItemSessionBinding>(item.hashCode().toLong()) {

    override fun getLayout(): Int = LayoutIds.item_session

    override fun initializeViewBinding(view: View): ItemSessionBinding  {
        val vb = ItemSessionBinding.bind(view)
        // 登壇者のリストを表示するRecyclerViewの設定をします。
        vb.speakerList.apply {
            // The adapter is created once per inflated view; bind later casts it back to
            // GroupieAdapter to update it, so without this step the speaker list stays empty.
            adapter = GroupieAdapter()
            layoutManager = LinearLayoutManager(view.context)
        }
        return vb
    }

    override fun bind(viewBinding: ItemSessionBinding, position: Int) {
        // Both flags are read at bind time, so the row changes state only when it is rebound; if
        // both are true, live wins for background, icon and time colour.
        val isLive = item.isInLivePeriod(clock)
        val isVod = item.isVodPeriodActive(clock)
        viewBinding.sessionContainer.setBackgroundResource(if (isLive) DrawableIds.bg_session_live else DrawableIds.bg_session_normal)
        viewBinding.statusImage.visibility = if (isLive||isVod) View.VISIBLE else View.GONE
        viewBinding.statusImage.let { img ->
            val iconRes = if (isLive) DrawableIds.ic_live else
                if (isVod) DrawableIds.ic_vod else null
            // When neither flag is set the image is hidden and its previous icon is left as it
            // was, since iconRes is null.
            iconRes?.let {img.setImageResource(it) }
        }
        // Only liveDatePeriod is shown, even for VOD rows; e.g. a 10:00 start and an 11:30 end are
        // each formatted with format_time, then passed as the two arguments of format_time_range.
        viewBinding.timeText.text = formatTimeRange(
                viewBinding.root.context, item.liveDatePeriod)
        viewBinding.timeText.setTextColor(if (isLive) {
            viewBinding.root.context.resources.getColor(ColorIds.live_accent, null)
        } else {
            viewBinding.root.context.resources.getColor(ColorIds.session_time_text, null)
        })
        // 獲得アクションポイント
        viewBinding.maxActionLayout.visibility = if (item.acquirableActionPoint>0) View.VISIBLE else View.GONE
        viewBinding.maxActionText.text = item.acquirableActionPoint.formatThousands()
        viewBinding.titleText.text = item.title
        viewBinding.chasingPlaybackLayout.visibility = if (item.isChasingPlaybackEnabled) View.VISIBLE else View.GONE

        viewBinding.speakerThumbnailImage.loadUri(item.speakerThumbnailUrl)
        viewBinding.noteText.text = item.note
        viewBinding.noteText.visibility =  if (item.note!=null) View.VISIBLE else View.GONE
        viewBinding.providerNameText.text = item.providerName
        viewBinding.root.setOnClickListener { onClick() }
        // The nested list gets one SpeakerItem per program, with move detection off; an empty
        // programs list clears it.
        val speakers = item.programs.map { SpeakerItem(it) }
        (viewBinding.speakerList.adapter as? GroupieAdapter)?.update(speakers, false)

    }

    /** 開演終了日時を表示する文字列に変換する。*/
    private fun formatTimeRange(context: Context, pair: Pair<ZonedDateTime, ZonedDateTime>): String {
        // Start and end share one format_time pattern; format_time_range then joins the two strings.
        val nt = context.getString(StringIds.format_time)
        val s = pair.start.formatZonedDateTime(nt)
        val e = pair.end.formatZonedDateTime(nt)
        return context.getString( StringIds.format_time_range, s, e)
    }

}
