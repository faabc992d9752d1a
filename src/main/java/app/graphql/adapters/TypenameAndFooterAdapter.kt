package app.graphql.adapters

import app.graphql2.ContentAllQuery.WebinarAnnouncement
import app.tvcontent.AnnouncementFragmentAdapter

/**
 * The constructor is private, so use instance. __typename is read here, and
 * AnnouncementFragmentAdapter reads the remaining fields.
 */
class TypenameAndFooterAdapter private constructor() : X2.a_2<WebinarAnnouncement> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): WebinarAnnouncement {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must come after the loop and before the fragment read, which uses the same reader.
    reader.k()
    val announcementFragment = AnnouncementFragmentAdapter.a(reader, customScalarAdapters)

    return WebinarAnnouncement(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      announcementFragment = announcementFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: WebinarAnnouncement) {
    // __typename comes before the fragment fields in the written object.
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    AnnouncementFragmentAdapter.b(writer, customScalarAdapters, value.announcementFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndFooterAdapter = TypenameAndFooterAdapter()
  }
}
