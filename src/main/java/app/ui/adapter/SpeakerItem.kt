/*
 * Groupie row for one TelvanorProgram that shows the speaker name and title, hiding each view when
 * its value is null.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.telvanor.TelvanorProgram
import app.webinar.menu.LayoutIds
import databinding.ItemSpeakerBinding

/**
 * 登壇者行のアイテム
 */
class SpeakerItem(private val item: TelvanorProgram) :
    BindableItem<ItemSpeakerBinding>(item.hashCode().toLong()) {


    override fun getLayout(): Int = LayoutIds.item_speaker

    override fun initializeViewBinding(view: View): ItemSpeakerBinding = ItemSpeakerBinding.bind(view)

    override fun bind(viewBinding: ItemSpeakerBinding, position: Int) {
        // Only null hides the name; an empty string still leaves the view visible.
        viewBinding.speakerNameText.visibility =  if (item.speakerName!=null) View.VISIBLE else View.GONE
        viewBinding.speakerNameText.text = item.speakerName
        // Same null rule as the name, with the branches written the other way round.
        viewBinding.speakerTitleText.visibility =  if (item.speakerTitle==null) View.GONE else View.VISIBLE
        viewBinding.speakerTitleText.text = item.speakerTitle
    }
}
