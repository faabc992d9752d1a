/*
 * Decodes a webinar pickup into __typename and a PickupFragmentAdapter result, and encodes it
 * back. As a Kotlin object it needs no instance field. fromJson scans for __typename, rewinds,
 * then hands the whole object to the fragment adapter, and toJson writes in the same order so its
 * output reads back.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery
import app.tvcontent.PickupFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes a pickup as __typename plus a fragment taken from the same object.
 */
object ContentAllWebinarPickupAdapter: Adapter<ContentAllQuery.WebinarPickup> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentAllQuery.WebinarPickup {
    // Null until __typename is read; if it is still null after the loop, it goes to missingField.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The loop above only collects __typename; every other field is left to this fragment read.
    val webinarPickupFragment = PickupFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The result is built only after both reads, so a failing fragment read stops things before
    // __typename is checked.
    return ContentAllQuery.WebinarPickup(
      __typename = __typename ?: missingField(reader, "__typename"),
      webinarPickupFragment = webinarPickupFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentAllQuery.WebinarPickup
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Fragment fields follow __typename with no key of their own.
    PickupFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarPickupFragment)
  }
}
