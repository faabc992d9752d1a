package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery
import app.tvcontent.CustomizeAreaFragmentAdapter

/**
 * One customize area, __typename plus its fragment, used as a list element by
 * DisplaySiteCustomizeAreasAdapter.
 */
object TypenamedCustomizeAreaAdapter: X2.a_2<CustomizeAreaListsQuery.CustomizeArea> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      CustomizeAreaListsQuery.CustomizeArea {
    var __typename: String? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        // Only index 0 is listed, so y0 returning anything else ends the loop.
        0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.k()
    val customizeAreaFragment = CustomizeAreaFragmentAdapter.a(reader, customScalarAdapters)
    return CustomizeAreaListsQuery.CustomizeArea(
      __typename = __typename ?: X2.f_2.a(reader, "__typename"),
      customizeAreaFragment = customizeAreaFragment
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: CustomizeAreaListsQuery.CustomizeArea
  ) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // The fragment writes without its own key, so its fields land beside __typename.
    CustomizeAreaFragmentAdapter.b(writer, customScalarAdapters,
        value.customizeAreaFragment)
  }
}
