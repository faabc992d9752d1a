/*
 * List row for a campaign item. It shows the HTML appeal text, the detail button label and an
 * optional note, and it forwards button taps to the given callback.
 */
package ui.list

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.core.view.isVisible
import app.campaign.model.GeneralCampaignItem
import databinding.ActionItemBinding
import res.ViewTypes
import androidx.core.text.HtmlCompat

/**
 * The row id is the item's hash code, so equal items give the same id.
 */
class ActionItem(
  val item: GeneralCampaignItem,
  private val onClickButton: () -> Unit
) : BindableItem<ActionItemBinding>(item.hashCode().toLong()) {

  override fun getLayout(): Int {
    return ViewTypes.ACTION
  }

  override fun initializeViewBinding(view: View): ActionItemBinding {
    return ActionItemBinding.bind(view)
  }

  override fun bind(viewBinding: ActionItemBinding, position: Int) {
    // appealHtml goes through HtmlCompat.fromHtml in COMPACT mode rather than being set as plain text.
    viewBinding.appealText.text = HtmlCompat.fromHtml(item.appealHtml, HtmlCompat.FROM_HTML_MODE_COMPACT)
    viewBinding.detailButtonText.text = item.detailButton
    viewBinding.detailButton.setOnClickListener(::handleClick)

    viewBinding.noteText.text = item.note
    // The note is hidden when null, so a missing note takes no space.
    viewBinding.noteText.isVisible = item.note != null
  }


  private fun handleClick(view: View) {
    onClickButton()
  }
}
