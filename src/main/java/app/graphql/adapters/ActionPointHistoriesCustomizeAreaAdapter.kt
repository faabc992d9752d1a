/*
 * Reads one customize-area object in two passes over the same JSON. This adapter first picks out
 * __typename, then the fragment adapter reads the whole object again. Writing mirrors the read:
 * __typename comes first, then the fragment adds its fields into the same object.
 */
package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import app.tvcontent.CustomizeAreaFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * This adapter handles one ActionPointHistoriesQuery.CustomizeArea: __typename plus the fields
 * that CustomizeAreaFragmentAdapter reads from the same object.
 */
object ActionPointHistoriesCustomizeAreaAdapter : Adapter<ActionPointHistoriesQuery.CustomizeArea> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionPointHistoriesQuery.CustomizeArea {
        var __typename: String? = null
        // Any index other than 0 ends the loop, so only __typename is taken in this pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // Must stay after reader.rewind() so that both adapters read one object.
        val customizeAreaFragment = CustomizeAreaFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required. A missing one goes to missingField with "__typename".
        return ActionPointHistoriesQuery.CustomizeArea(
                __typename = __typename ?: missingField(reader, "__typename"),
                customizeAreaFragment = customizeAreaFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionPointHistoriesQuery.CustomizeArea) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its fields land in the same object as
        // __typename.
        CustomizeAreaFragmentAdapter.toJson(writer, customScalarAdapters, value.customizeAreaFragment)
    }

    /**
     * Holds only __typename; the fragment adapter matches its own fields after the rewind.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
