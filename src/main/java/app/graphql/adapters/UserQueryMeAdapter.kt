/*
 * Converts the me object of UserQuery between JSON and Me, which pairs the object's __typename
 * with a user fragment built from the same object. Reading first pulls out __typename, then
 * rewinds and lets UserFragmentAdapter read the object again. Writing emits __typename and then
 * lets the fragment adapter add its fields without a key of their own.
 */
package app.graphql.adapters

import app.graphql2.UserQuery.Me
import app.tvcontent.UserFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. The loop ends at the first name not in
 * responseNames, and a repeated __typename overwrites the earlier value.
 */
class UserQueryMeAdapter private constructor() : Adapter<Me> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must run after the loop and before UserFragmentAdapter reads the fragment fields from the
    // same reader.
    reader.rewind()
    val userFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The __typename check runs while building Me, after the fragment read, so an absent
    // __typename fails only once UserFragmentAdapter has read the object.
    return Me(
      __typename = typename ?: missingField(reader, "__typename"),
      userFragment = userFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: UserQueryMeAdapter = UserQueryMeAdapter()
  }
}
