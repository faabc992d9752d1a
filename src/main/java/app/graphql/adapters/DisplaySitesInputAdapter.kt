package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

object DisplaySitesInputAdapter {
    fun writeDisplaySites(writer: JsonWriter, value: ActionPointHistoriesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name comes before the value. displaySites goes through StringAdapter.list(), unlike
        // the input serializers.
        writer.name("displaySites")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.displaySites)
    }
}
