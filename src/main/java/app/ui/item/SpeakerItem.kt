/*
 * Shows one speaker's name and title as a nested row inside WebinarCardItem's speaker list. Each
 * text view is hidden when its value is null, so a speaker with neither field collapses to an
 * empty row.
 */
package app.ui.item

import android.view.View
import app.activity.ItemViewType
import app.ui.binding.SpeakerItemBinding
import app.telvanor.TelvanorProgram
import com.xwray.groupie.viewbinding.BindableItem

/**
 * The id comes from the program's hashCode, so equal programs get equal ids.
 */
class SpeakerItem(private val speaker: TelvanorProgram) :
    BindableItem<SpeakerItemBinding>(speaker.hashCode().toLong())
{
    override fun getLayout(): Int =
        ItemViewType.SPEAKER

    override fun bind(viewBinding: SpeakerItemBinding, position: Int) {
        viewBinding.speakerNameText.visibility = if (speaker.speakerName != null) View.VISIBLE else View.GONE
        viewBinding.speakerNameText.text = speaker.speakerName
        viewBinding.speakerTitleText.visibility = if (speaker.speakerTitle == null) View.GONE else View.VISIBLE
        viewBinding.speakerTitleText.text = speaker.speakerTitle
    }

    override fun initializeViewBinding(view: View): SpeakerItemBinding =
        SpeakerItemBinding.bind(view)
}
