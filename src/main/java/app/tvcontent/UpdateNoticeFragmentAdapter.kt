/*
 * Converts an update notice between JSON and UpdateNoticeFragment. Parsing gathers isForce,
 * storeUri and message by their index in responseNames and requires the first two. storeUri goes
 * through the adapter registered for UriScalar. Writing emits all three keys into an object the
 * caller has already opened.
 */
package app.tvcontent

import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UpdateNoticeFragmentAdapter : Adapter<UpdateNoticeFragment> {
  private val responseNames = listOf("isForce",
      "storeUri",
      "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNoticeFragment {
    var tmpisForce: Boolean? = null
    var tmpstoreUri: String? = null
    var tmpmessage: String? = null
    while (true) {
      // The indices follow the order of responseNames, and any other result from selectName stops
      // the scan.
      when (reader.selectName(responseNames)) {
        0 -> tmpisForce = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> tmpstoreUri = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
        2 -> tmpmessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val isForce = tmpisForce
    // missingField never returns, so isForce and storeUri are non-null when the object is built.
    if (isForce == null) {
      missingField(reader, "isForce")
    }
    val storeUri = tmpstoreUri
    if (storeUri == null) {
      missingField(reader, "storeUri")
    }
    // message is passed on unchecked, so an absent or null message gives an UpdateNoticeFragment
    // whose message is null.
    return UpdateNoticeFragment(
      isForce = isForce,
      storeUri = storeUri,
      message = tmpmessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNoticeFragment) {
    writer.name("isForce")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isForce)

    writer.name("storeUri")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.storeUri)

    writer.name("message")
    // A null message is still written under its key.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
