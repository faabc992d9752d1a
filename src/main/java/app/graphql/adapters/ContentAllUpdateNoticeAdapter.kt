/*
 * Converts an UpdateNotice object between JSON and the UpdateNotice class by pairing its
 * __typename with an UpdateNoticeFragment. Reading takes __typename in a loop, rewinds, and lets
 * UpdateNoticeFragmentAdapter parse the same object. Writing emits __typename and then lets the
 * fragment adapter add its own fields.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.UpdateNotice
import app.tvcontent.UpdateNoticeFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. __typename is read here, and
 * UpdateNoticeFragmentAdapter reads the other fields from the same reader.
 */
class ContentAllUpdateNoticeAdapter private constructor() : Adapter<UpdateNotice> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotice {
    // Stays null unless the loop meets __typename; a null here reaches missingField after the
    // fragment read.
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this between the loop and the fragment read, so the fragment adapter sees the reader as
    // this call leaves it.
    reader.rewind()
    val updateNoticeFragment = UpdateNoticeFragmentAdapter.fromJson(reader, customScalarAdapters)

    return UpdateNotice(
      __typename = typename ?: missingField(reader, "__typename"),
      updateNoticeFragment = updateNoticeFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotice) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields land beside __typename rather
    // than in a nested object.
    UpdateNoticeFragmentAdapter.toJson(writer, customScalarAdapters, value.updateNoticeFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: ContentAllUpdateNoticeAdapter = ContentAllUpdateNoticeAdapter()
  }
}
