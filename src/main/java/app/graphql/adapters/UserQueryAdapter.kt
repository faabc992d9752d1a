package app.graphql.adapters

import app.graphql2.UserQuery.Data
import app.graphql2.UserQuery.Me
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UserQueryAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var me: Me? = null
        while (true) {
            when(reader.selectName(ME_NAMES)) {
                // Read and write both use obj(true) on UserQueryMeAdapter and must
                // keep the same chain.
                0 -> me = UserQueryMeAdapter.instance.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "me" goes to missingField with the field name instead of building Data with null.
        return Data(
          me = me ?: missingField(reader, "me")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("me")
        UserQueryMeAdapter.instance.obj(true).toJson(writer, customScalarAdapters, value.me)
    }

    private val ME_NAMES = listOf<String>(
      "me",
    )
}
