/*
 * Converts WebinarGeneralCampaignFragment to and from JSON. fromJson collects the six fields by
 * selectName index into nullable locals and then builds the fragment. header and note may stay
 * null, while the other four are required, and a missing one makes missingField throw. toJson
 * writes the fields back in list order, using nullable adapters for header and note so that a null
 * is written as JSON null. As with the other adapters, the caller opens and closes the enclosing
 * object.
 */
package app.tvcontent

import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object GeneralCampaignFragmentAdapter : Adapter<WebinarGeneralCampaignFragment> {
  /**
   * Each name's index in this list equals the when branch that selectName resolves it to.
   */
  private val RESPONSE_NAMES = listOf(
      "header",
      "appealHtml",
      "note",
      "isEntered",
      "detailButton",
      "detailUrl",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarGeneralCampaignFragment {
    var header: String? = null
    var appealHtml: String? = null
    var note: String? = null
    var isEntered: Boolean? = null
    var detailButton: String? = null
    var detailUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts JSON null, so header stays null whether the key is absent
        // or explicitly null.
        0 -> header = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> appealHtml = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isEntered = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> detailButton = StringAdapter.fromJson(reader, customScalarAdapters)
        // detailUrl goes through the adapter registered for UriScalar and is kept as a String.
        5 -> detailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // For example, a response with appealHtml, isEntered and detailButton but no detailUrl reaches
    // missingField for detailUrl and fails.
    return WebinarGeneralCampaignFragment(
        header = header,
        appealHtml = appealHtml ?: missingField(reader, "appealHtml"),
        note = note,
        isEntered = isEntered ?: missingField(reader, "isEntered"),
        detailButton = detailButton ?: missingField(reader, "detailButton"),
        detailUrl = detailUrl ?: missingField(reader, "detailUrl")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarGeneralCampaignFragment
  ) {
    writer.name("header")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.header)
    writer.name("appealHtml")
    StringAdapter.toJson(writer, customScalarAdapters, value.appealHtml)
    writer.name("note")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    writer.name("isEntered")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEntered)
    writer.name("detailButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.detailButton)
    writer.name("detailUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters,
        value.detailUrl)
  }
}
