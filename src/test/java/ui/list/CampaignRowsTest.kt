/*
 * Checks one campaign list: a TitleItem and an ActionItem in a GroupieAdapter inside a RowHost's
 * RecyclerView, reading each row's view binding by position and clicking the card's detail button.
 */
package ui.list

import android.view.View
import app.campaign.model.GeneralCampaignItem
import com.xwray.groupie.GroupieAdapter
import databinding.ActionItemBinding
import databinding.TitleItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.RowHost
import webinar.customizearea.DisplaySite

@RunWith(RobolectricTestRunner::class)
class CampaignRowsTest {

    @Test
    fun campaignCardRendersItsHtmlAppealAndReportsTheDetailClick() {
        val host = RowHost()
        var clicks = 0
        val campaign = GeneralCampaignItem(
            DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC, null, "<b>Double</b> points", null, false, "Details", "https://127.0.0.1/c"
        )
        host.recyclerView.adapter = GroupieAdapter().apply {
            update(listOf(TitleItem("Campaigns"), ActionItem(campaign) { clicks++ }))
        }
        host.layout()

        assertEquals("Campaigns", host.binding<TitleItemBinding>(0).titleText.text.toString())
        val card = host.binding<ActionItemBinding>(1)
        // text.toString() drops any styling spans, so this passes only if the HTML appeal was
        // turned into its plain text.
        assertEquals("Double points", card.appealText.text.toString())
        assertEquals("Details", card.detailButtonText.text.toString())
        assertEquals(View.GONE, card.noteText.visibility)
        card.detailButton.performClick()
        assertEquals(1, clicks)
    }
}
