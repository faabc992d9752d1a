package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeAreaList
import app.graphql2.ViewingHistoryMonthlySummariesQuery.TypenamedNode
import app.graphql2.ViewingHistoryMonthlySummariesQuery.ViewingHistoryData
import app.graphql2.ViewingHistoryMonthlySummariesQuery.WebinarGeneralCampaignArea

/**
 * This data object holds three lists. Only customizeAreaLists is required; the other two stay null
 * when they are absent from the response.
 */
class WebinarSummariesAdapter private constructor() : X2.a_2<ViewingHistoryData> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): ViewingHistoryData {
    var webinarViewingHistoryMonthlySummaries: List<TypenamedNode>? = null
    var customizeAreaLists: List<CustomizeAreaList>? = null
    var webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>? = null

    while (true) {
      when (reader.y0(responseNames)) {
        // Each branch uses the same adapter chain as the matching line in b, so edit them in
        // pairs.
        0 -> webinarViewingHistoryMonthlySummaries = X2.b_2.b(X2.b_2.a(X2.b_2.c(TypenamedNodeAdapter.instance, true))).a(reader, customScalarAdapters)
        1 -> customizeAreaLists = X2.b_2.a(X2.b_2.d(DisplaySiteAndAreasAdapter.instance, false, 1, null)).a(reader, customScalarAdapters)
        2 -> webinarGeneralCampaignAreas = X2.b_2.b(X2.b_2.a(X2.b_2.d(DisplaySiteAndCampaignAdapter.instance, false, 1, null))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // webinarViewingHistoryMonthlySummaries and webinarGeneralCampaignAreas pass through as null
    // when missing, while a missing customizeAreaLists goes to the fallback.
    return ViewingHistoryData(
      webinarViewingHistoryMonthlySummaries = webinarViewingHistoryMonthlySummaries,
      customizeAreaLists = customizeAreaLists ?: X2.f_2.a(reader, "customizeAreaLists"),
      webinarGeneralCampaignAreas = webinarGeneralCampaignAreas
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: ViewingHistoryData) {
    // All three names are written even when a value is null.
    writer.O0("webinarViewingHistoryMonthlySummaries")
    X2.b_2.b(X2.b_2.a(X2.b_2.c(TypenamedNodeAdapter.instance, true))).b(writer, customScalarAdapters, value.webinarViewingHistoryMonthlySummaries)
    writer.O0("customizeAreaLists")
    X2.b_2.a(X2.b_2.d(DisplaySiteAndAreasAdapter.instance, false, 1, null)).b(writer, customScalarAdapters, value.customizeAreaLists)
    writer.O0("webinarGeneralCampaignAreas")
    X2.b_2.b(X2.b_2.a(X2.b_2.d(DisplaySiteAndCampaignAdapter.instance, false, 1, null))).b(writer, customScalarAdapters, value.webinarGeneralCampaignAreas)
  }

  companion object {
    private val responseNames: List<String> = listOf("webinarViewingHistoryMonthlySummaries", "customizeAreaLists", "webinarGeneralCampaignAreas")

    val instance: WebinarSummariesAdapter = WebinarSummariesAdapter()
  }
}
