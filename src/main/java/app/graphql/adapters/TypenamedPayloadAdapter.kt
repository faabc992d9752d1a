package app.graphql.adapters

import app.graphql2.ContentAllQuery
import app.tvcontent.PickupFragmentAdapter

/**
 * Reads and writes a pickup as __typename plus a fragment taken from the same object.
 */
object TypenamedPayloadAdapter: X2.a_2<ContentAllQuery.WebinarPickup> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      ContentAllQuery.WebinarPickup {
    var __typename: String? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.k()
    // The loop above only collects __typename; every other field is left to this fragment read.
    val webinarPickupFragment = PickupFragmentAdapter.a(reader, customScalarAdapters)
    return ContentAllQuery.WebinarPickup(
      __typename = __typename ?: X2.f_2.a(reader, "__typename"),
      webinarPickupFragment = webinarPickupFragment
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: ContentAllQuery.WebinarPickup
  ) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Fragment fields follow __typename with no key of their own.
    PickupFragmentAdapter.b(writer, customScalarAdapters, value.webinarPickupFragment)
  }
}
