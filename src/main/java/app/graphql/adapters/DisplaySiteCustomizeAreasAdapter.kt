package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery

/**
 * One display site and its customize areas; both fields get a fallback call when they never
 * appear.
 */
object DisplaySiteCustomizeAreasAdapter: X2.a_2<CustomizeAreaListsQuery.CustomizeAreaList> {
  private val RESPONSE_NAMES = listOf("displaySite", "customizeAreas")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      CustomizeAreaListsQuery.CustomizeAreaList {
    var displaySite: String? = null
    var customizeAreas: List<CustomizeAreaListsQuery.CustomizeArea>? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> displaySite = X2.b_2.a.a(reader, customScalarAdapters)
        // Elements go through TypenamedCustomizeAreaAdapter with the true flag, which b() must
        // repeat.
        1 ->
            customizeAreas =
            X2.b_2.a(X2.b_2.c(TypenamedCustomizeAreaAdapter,
                true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CustomizeAreaListsQuery.CustomizeAreaList(
      displaySite = displaySite ?: X2.f_2.a(reader, "displaySite"),
      customizeAreas = customizeAreas ?: X2.f_2.a(reader, "customizeAreas")
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: CustomizeAreaListsQuery.CustomizeAreaList
  ) {
    writer.O0("displaySite")
    X2.b_2.a.b(writer, customScalarAdapters, value.displaySite)

    writer.O0("customizeAreas")
    // Must match the read chain in a().
    X2.b_2.a(X2.b_2.c(TypenamedCustomizeAreaAdapter,
        true)).b(writer, customScalarAdapters, value.customizeAreas)
  }
}
