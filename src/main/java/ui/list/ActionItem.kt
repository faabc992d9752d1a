package ui.list

import L8.a_2
import android.view.View
import androidx.core.view.isVisible
import app.campaign.model.GeneralCampaignItem
import databinding.ActionItemBinding
import res.ViewTypes
import s1.b_2

class ActionItem(
  val item: GeneralCampaignItem,
  private val onClickButton: () -> Unit
) : a_2<ActionItemBinding>(item.hashCode()) {

  override fun i(): Int {
    return ViewTypes.ACTION
  }

  override fun x(view: View): ActionItemBinding {
    return ActionItemBinding.bind(view)
  }

  override fun u(viewBinding: ActionItemBinding, position: Int) {
    // appealHtml goes through b_2.a with 63 rather than being set as plain text.
    viewBinding.appealText.text = b_2.a(item.appealHtml, 63)
    viewBinding.detailButtonText.text = item.detailButton
    viewBinding.detailButton.setOnClickListener(::handleClick)

    viewBinding.noteText.text = item.note
    // Set on every bind, so a null note hides the view.
    viewBinding.noteText.isVisible = item.note != null
  }


  private fun handleClick(view: View) {
    onClickButton()
  }
}
