/*
 * Parses and writes the query's root data, which has two keys, each handled by a composed adapter
 * chain. The order of names in RESPONSE_NAMES fixes the indices the when branches use. The history
 * list may be null, while the area lists must be present.
 */
package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Root data of ActionPointHistoriesQuery. webinarActionPointHistories stays null when absent,
 * while customizeAreaLists is required.
 */
object ActionPointHistoriesQueryAdapter : Adapter<ActionPointHistoriesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionPointHistoriesQuery.Data {
        var _webinarActionPointHistories: List<ActionPointHistoriesQuery.WebinarActionPointHistory>? = null
        var _customizeAreaLists: List<ActionPointHistoriesQuery.CustomizeAreaList>? = null
        // Keys are read until selectName gives an index other than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This nested chain is repeated when writing. Edit both sides together.
                0 -> _webinarActionPointHistories = WebinarActionPointHistoryAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                // There is no nullable() in this chain, so it expects an array at this key.
                1 -> _customizeAreaLists = DisplaySiteCustomizeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only customizeAreaLists falls back to missingField. The webinar list passes through even
        // when null.
        return ActionPointHistoriesQuery.Data(
                webinarActionPointHistories = _webinarActionPointHistories,
                customizeAreaLists = _customizeAreaLists ?: missingField(reader, "customizeAreaLists")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActionPointHistoriesQuery.Data) {
        writer.name("webinarActionPointHistories")
        // The key is written even when the list is null, so the output holds an explicit JSON null
        // instead of leaving the key out.
        WebinarActionPointHistoryAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarActionPointHistories)
        writer.name("customizeAreaLists")
        DisplaySiteCustomizeAdapter.obj().list().toJson(writer, customScalarAdapters, value.customizeAreaLists)
    }

    /**
     * Index order matters: 0 is webinarActionPointHistories and 1 is customizeAreaLists, matching
     * the when branches in fromJson.
     */
    private val RESPONSE_NAMES = listOf("webinarActionPointHistories", "customizeAreaLists")
}
