/*
 * Reads and writes one displaySite string with its list of customize areas for
 * ActionPointHistoriesQuery. fromJson collects both fields in a selectName loop and checks
 * afterwards that both were present. toJson writes them in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * This adapter handles one CustomizeAreaList. Each entry of customizeAreas is read and written by
 * ActionPointHistoriesCustomizeAreaAdapter with the same chain.
 */
object DisplaySiteCustomizeAdapter : Adapter<ActionPointHistoriesQuery.CustomizeAreaList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionPointHistoriesQuery.CustomizeAreaList {
        var _displaySite: String? = null
        var _customizeAreas: List<ActionPointHistoriesQuery.CustomizeArea>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _displaySite = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each element before ActionPointHistoriesCustomizeAreaAdapter
                // reads it, and list() applies that to every array entry. An empty JSON array
                // gives an empty list, which is not null and so does not reach missingField.
                1 -> _customizeAreas = ActionPointHistoriesCustomizeAreaAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A missing displaySite or customizeAreas goes to missingField with
        // that name.
        return ActionPointHistoriesQuery.CustomizeAreaList(
                displaySite = _displaySite ?: missingField(reader, "displaySite"),
                customizeAreas = _customizeAreas ?: missingField(reader, "customizeAreas")
        )
    }

    /**
     * Both values go to non-null adapters with no null branch. The list chain here must match the
     * one in fromJson, or written output would not read back the same way.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionPointHistoriesQuery.CustomizeAreaList) {
        writer.name("displaySite")
        StringAdapter.toJson(writer, customScalarAdapters, value.displaySite)
        writer.name("customizeAreas")
        ActionPointHistoriesCustomizeAreaAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.customizeAreas)
    }

    private val RESPONSE_NAMES = listOf("displaySite", "customizeAreas")
}
