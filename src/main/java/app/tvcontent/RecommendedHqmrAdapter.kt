/*
 * Reads and writes the recommendedHqmr object of WebinarContentFragment as three required strings.
 * fromJson gathers the fields in any order, then checks them. toJson writes the three names in a
 * fixed order into an object opened by the caller.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RecommendedHqmrAdapter: Adapter<WebinarContentFragment.RecommendedHqmr> {
  private val RESPONSE_NAMES = listOf(
      "mrId",
      "mrName",
      "companyName",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentFragment.RecommendedHqmr {
    var mrId: String? = null
    var mrName: String? = null
    var companyName: String? = null
    // selectName returns the matched name's index in RESPONSE_NAMES, which picks the branch. Any
    // other result ends the loop, so that list and the branch numbers must stay in step.
    loop@while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mrId = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> mrName = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> companyName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Checked as mrId, mrName, companyName; missingField does not return, so with two absent only
    // the first is reported.
    if (mrId == null) {
      missingField(reader, "mrId")
    }
    if (mrName == null) {
      missingField(reader, "mrName")
    }
    if (companyName == null) {
      missingField(reader, "companyName")
    }
    return WebinarContentFragment.RecommendedHqmr(
      mrId = mrId,
      mrName = mrName,
      companyName = companyName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentFragment.RecommendedHqmr
  ) {
    writer.name("mrId")
    StringAdapter.toJson(writer, customScalarAdapters, value.mrId)
    writer.name("mrName")
    StringAdapter.toJson(writer, customScalarAdapters, value.mrName)
    writer.name("companyName")
    StringAdapter.toJson(writer, customScalarAdapters, value.companyName)
  }
}
