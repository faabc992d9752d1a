/*
 * Reads and writes a paged connection made of an edges array and a pageInfo object, both required.
 * fromJson fills two temporaries in whatever order the names arrive and checks them only after the
 * loop, so pageInfo may come before edges. EdgeAdapter and PageInfoAdapter each handle one nested
 * object through obj(), which supplies its braces. toJson writes edges, then pageInfo.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TvContentConnectionFragmentAdapter : Adapter<TvContentConnectionFragment> {
  private val responseNames = listOf("edges",
      "pageInfo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentConnectionFragment {
    var tmpedges: List<TvContentConnectionFragment.Edge>? = null
    var tmppageInfo: TvContentConnectionFragment.PageInfo? = null
    while (true) {
      // The index is the name's position in responseNames, so that list and these branches must
      // keep the same order.
      when (reader.selectName(responseNames)) {
        // Each edge is read as its own object; an empty array gives an empty list, which passes
        // the check below.
        0 -> tmpedges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        1 -> tmppageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Copying into a val lets the null check below narrow the type for the constructor.
    val edges = tmpedges
    // edges is checked first, so when both are absent the error names edges.
    if (edges == null) {
      missingField(reader, "edges")
    }
    val pageInfo = tmppageInfo
    if (pageInfo == null) {
      missingField(reader, "pageInfo")
    }
    return TvContentConnectionFragment(
      edges = edges,
      pageInfo = pageInfo
    )
  }

  /**
   * Edges go out as one array in list order; an empty list writes an empty array.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentConnectionFragment) {
    writer.name("edges")
    EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)

    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
