/*
 * Shows a GeneralCampaignItem as a Groupie row: the appeal HTML is rendered as styled text, the
 * detail label is shown, and a tap on the button layout calls the callback.
 */
package app.ui.adapter

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import androidx.core.text.HtmlCompat
import app.campaign.model.GeneralCampaignItem
import app.webinar.menu.LayoutIds
import databinding.ItemCampaignBinding

/**
 * The row id comes from the data class hashCode, so two items with equal fields share one id.
 */
class CampaignItem(
    val item: GeneralCampaignItem,
    private val onClickButton: () -> Unit
) : BindableItem<ItemCampaignBinding>(item.hashCode().toLong()) {

    override fun getLayout(): Int = LayoutIds.item_campaign

    override fun initializeViewBinding(view: View): ItemCampaignBinding = ItemCampaignBinding.bind(view)

    override fun bind(viewBinding: ItemCampaignBinding, position: Int) {

        viewBinding.appealText.text = HtmlCompat.fromHtml(item.appealHtml,
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        viewBinding.detailButtonText.text = item.detailButton

        viewBinding.detailButtonLayout.setOnClickListener { onClickButton() }
    }
}
