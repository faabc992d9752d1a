package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.Campaign
import app.graphql2.ViewingHistoryMonthlySummariesQuery.WebinarGeneralCampaignArea

/**
 * This adapter handles each element of webinarGeneralCampaignAreas. displaySite is required, and
 * campaign may be null.
 */
class DisplaySiteAndCampaignAdapter private constructor() : X2.a_2<WebinarGeneralCampaignArea> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): WebinarGeneralCampaignArea {
    var displaySite: String? = null
    var campaign: Campaign? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> displaySite = X2.b_2.a.a(reader, customScalarAdapters)
        // campaign is read through TypenameAndAreaAdapter inside the same wrapper chain that the
        // write path uses.
        1 -> campaign = X2.b_2.b(X2.b_2.c(TypenameAndAreaAdapter.instance, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only a missing displaySite reaches the fallback; a missing campaign stays null.
    return WebinarGeneralCampaignArea(
      displaySite = displaySite ?: X2.f_2.a(reader, "displaySite"),
      campaign = campaign
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: WebinarGeneralCampaignArea) {
    writer.O0("displaySite")
    X2.b_2.a.b(writer, customScalarAdapters, value.displaySite)
    writer.O0("campaign")
    X2.b_2.b(X2.b_2.c(TypenameAndAreaAdapter.instance, true)).b(writer, customScalarAdapters, value.campaign)
  }

  companion object {
    private val responseNames: List<String> = listOf("displaySite", "campaign")

    val instance: DisplaySiteAndCampaignAdapter = DisplaySiteAndCampaignAdapter()
  }
}
