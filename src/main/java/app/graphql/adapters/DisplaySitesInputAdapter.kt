package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import b3.g_2
import X2.b_2
import X2.k_2

object DisplaySitesInputAdapter {
    fun writeDisplaySites(writer: g_2, value: ActionPointHistoriesQuery, customScalarAdapters: k_2, withDefaultValues: Boolean) {
        // The name comes before the value. displaySites goes through b_2.a nested in b_2.a, unlike
        // the input serializers.
        writer.O0("displaySites")
        b_2.a(b_2.a).b(writer, customScalarAdapters, value.displaySites)
    }
}
