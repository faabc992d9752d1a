package app.graphql.adapters

import app.graphql2.ContentAllQuery

object DisplaySiteCampaignAdapter: X2.a_2<ContentAllQuery.WebinarGeneralCampaignArea> {
  private val RESPONSE_NAMES = listOf("displaySite", "campaign")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      ContentAllQuery.WebinarGeneralCampaignArea {
    var displaySite: String? = null
    var campaign: ContentAllQuery.Campaign? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> displaySite = X2.b_2.a.a(reader, customScalarAdapters)
        // campaign has no fallback call, so it stays null when the field never appears.
        1 -> campaign = X2.b_2.b(X2.b_2.c(TypenamedCampaignAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentAllQuery.WebinarGeneralCampaignArea(
      displaySite = displaySite ?: X2.f_2.a(reader, "displaySite"),
      campaign = campaign
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: ContentAllQuery.WebinarGeneralCampaignArea
  ) {
    writer.O0("displaySite")
    X2.b_2.a.b(writer, customScalarAdapters, value.displaySite)

    writer.O0("campaign")
    // Keep this adapter chain identical to the one in a() so writing and reading agree.
    X2.b_2.b(X2.b_2.c(TypenamedCampaignAdapter, true)).b(writer, customScalarAdapters, value.campaign)
  }
}
