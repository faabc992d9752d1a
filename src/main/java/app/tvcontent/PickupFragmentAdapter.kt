/*
 * Converts WebinarPickupFragment to and from JSON. fromJson matches each key to its index in
 * RESPONSE_NAMES, stores the value in a nullable local and stops at the first index it has no
 * branch for. It then builds the fragment, where only label may be null; every other field throws
 * through missingField if it was never read. toJson emits the six fields in list order. Both URL
 * fields pass through the adapter registered for UriScalar, so changing that registration changes
 * how both are read and written.
 */
package app.tvcontent

import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PickupFragmentAdapter : Adapter<WebinarPickupFragment> {
  /**
   * The order here fixes the indices 0..5 used by the when below.
   */
  private val RESPONSE_NAMES = listOf(
      "id",
      "keyVisualUrl",
      "title",
      "summary",
      "label",
      "destinationUrl",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarPickupFragment {
    var id: Int? = null
    var keyVisualUrl: String? = null
    var title: String? = null
    var summary: String? = null
    var label: String? = null
    var destinationUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> keyVisualUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader,
            customScalarAdapters)

        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> summary = StringAdapter.fromJson(reader, customScalarAdapters)
        // label uses the nullable adapter, so an explicit JSON null is accepted and kept as null.
        4 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> destinationUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }
    // If the same key appears twice, the later value is the one used here, because each branch
    // reassigns its local.
    return WebinarPickupFragment(
        id = id ?: missingField(reader, "id"),
        keyVisualUrl = keyVisualUrl ?: missingField(reader, "keyVisualUrl"),
        title = title ?: missingField(reader, "title"),
        summary = summary ?: missingField(reader, "summary"),
        label = label,
        destinationUrl = destinationUrl ?: missingField(reader, "destinationUrl")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarPickupFragment
  ) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("keyVisualUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters,
        value.keyVisualUrl)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("summary")
    StringAdapter.toJson(writer, customScalarAdapters, value.summary)
    writer.name("label")
    // A null label is written out as JSON null, not left out.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("destinationUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters,
        value.destinationUrl)
  }
}
