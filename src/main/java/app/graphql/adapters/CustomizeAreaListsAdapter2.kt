package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery

object CustomizeAreaListsAdapter: X2.a_2<CustomizeAreaListsQuery.Data> {
  private val RESPONSE_NAMES = listOf("customizeAreaLists")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      CustomizeAreaListsQuery.Data {
    var customizeAreaLists: List<CustomizeAreaListsQuery.CustomizeAreaList>? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        // Elements use flag false, unlike the true used for TypenamedCustomizeAreaAdapter inside
        // them; keep b() the same.
        0 ->
            customizeAreaLists = X2.b_2.a(X2.b_2.c(DisplaySiteCustomizeAreasAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // customizeAreaLists gets a fallback call when it never appears.
    return CustomizeAreaListsQuery.Data(
      customizeAreaLists = customizeAreaLists ?: X2.f_2.a(reader, "customizeAreaLists")
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: CustomizeAreaListsQuery.Data
  ) {
    writer.O0("customizeAreaLists")
    X2.b_2.a(X2.b_2.c(DisplaySiteCustomizeAreasAdapter, false)).b(writer,
        customScalarAdapters, value.customizeAreaLists)
  }
}
