package app.graphql.adapters

import app.graphql2.ContentAllQuery.UpdateNotice
import app.tvcontent.UpdateNoticeFragmentAdapter

/**
 * The constructor is private, so use instance. __typename is read here, and
 * UpdateNoticeFragmentAdapter reads the other fields from the same reader.
 */
class TypenameAndHeaderAdapter private constructor() : X2.a_2<UpdateNotice> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): UpdateNotice {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this between the loop and the fragment read, so the fragment adapter sees the reader as
    // this call leaves it.
    reader.k()
    val updateNoticeFragment = UpdateNoticeFragmentAdapter.a(reader, customScalarAdapters)

    return UpdateNotice(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      updateNoticeFragment = updateNoticeFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: UpdateNotice) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    UpdateNoticeFragmentAdapter.b(writer, customScalarAdapters, value.updateNoticeFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndHeaderAdapter = TypenameAndHeaderAdapter()
  }
}
