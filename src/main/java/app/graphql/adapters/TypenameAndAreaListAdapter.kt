package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeArea
import app.tvcontent.CustomizeAreaFragmentAdapter

/**
 * This adapter handles each element of customizeAreas in DisplaySiteAndAreasAdapter. __typename is
 * read here, and CustomizeAreaFragmentAdapter reads the remaining fields.
 */
class TypenameAndAreaListAdapter private constructor() : X2.a_2<CustomizeArea> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): CustomizeArea {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must follow the loop and come before the fragment read, which continues from the same
    // reader.
    reader.k()
    val customizeAreaFragment = CustomizeAreaFragmentAdapter.a(reader, customScalarAdapters)

    return CustomizeArea(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      customizeAreaFragment = customizeAreaFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: CustomizeArea) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    CustomizeAreaFragmentAdapter.b(writer, customScalarAdapters, value.customizeAreaFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndAreaListAdapter = TypenameAndAreaListAdapter()
  }
}
