/*
 * Groupie row inside a session's speaker list that shows a program's speaker name and title and
 * hides each one when it is null.
 */
package app.ui.list2

import android.view.View
import androidx.core.view.isGone
import app.telvanor.TelvanorProgram
import databinding.SpeakerBinding
import resource.LayoutTypes
import com.xwray.groupie.viewbinding.BindableItem

internal class SpeakerItem(
  private val speaker: TelvanorProgram
) : BindableItem<SpeakerBinding>(speaker.hashCode().toLong()) {

  override fun getLayout(): Int =
    LayoutTypes.SPEAKER

  override fun bind(viewBinding: SpeakerBinding, position: Int) {
    // Visibility follows null only, so an empty name keeps the text view visible but blank.
    viewBinding.speakerNameText.isGone =
      speaker.speakerName == null
    viewBinding.speakerNameText.text = speaker.speakerName
    viewBinding.speakerTitleText.isGone = speaker.speakerTitle == null
    viewBinding.speakerTitleText.text = speaker.speakerTitle
  }

  override fun initializeViewBinding(view: View): SpeakerBinding {
    return SpeakerBinding.bind(view)
  }

}
