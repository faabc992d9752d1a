package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeArea
import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeAreaList

/**
 * This holds one displaySite and its list of areas, and both fields are required on read.
 */
class DisplaySiteAndAreasAdapter private constructor() : X2.a_2<CustomizeAreaList> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): CustomizeAreaList {
    var displaySite: String? = null
    var customizeAreas: List<CustomizeArea>? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> displaySite = X2.b_2.a.a(reader, customScalarAdapters)
        // Each list element goes through TypenameAndAreaListAdapter, wrapped the same way as on
        // write, so change this line and its write line together.
        1 -> customizeAreas = X2.b_2.a(X2.b_2.c(TypenameAndAreaListAdapter.instance, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing displaySite or customizeAreas reaches the fallback with that field's name.
    return CustomizeAreaList(
      displaySite = displaySite ?: X2.f_2.a(reader, "displaySite"),
      customizeAreas = customizeAreas ?: X2.f_2.a(reader, "customizeAreas")
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: CustomizeAreaList) {
    writer.O0("displaySite")
    X2.b_2.a.b(writer, customScalarAdapters, value.displaySite)
    writer.O0("customizeAreas")
    X2.b_2.a(X2.b_2.c(TypenameAndAreaListAdapter.instance, true)).b(writer, customScalarAdapters, value.customizeAreas)
  }

  companion object {
    private val responseNames: List<String> = listOf("displaySite", "customizeAreas")

    val instance: DisplaySiteAndAreasAdapter = DisplaySiteAndAreasAdapter()
  }
}
