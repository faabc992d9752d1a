package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery

/**
 * This adapter handles one CustomizeAreaList. Each entry of customizeAreas is read and written by
 * SiteTypeAdapter with the same chain.
 */
object DisplaySiteCustomizeAdapter : X2.a_2<ActionPointHistoriesQuery.CustomizeAreaList> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): ActionPointHistoriesQuery.CustomizeAreaList {
        var _displaySite: String? = null
        var _customizeAreas: List<ActionPointHistoriesQuery.CustomizeArea>? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _displaySite = X2.b_2.a.a(reader, customScalarAdapters)
                1 -> _customizeAreas = X2.b_2.a(X2.b_2.c(SiteTypeAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A missing displaySite or customizeAreas goes to X2.f_2.a with
        // that name.
        return ActionPointHistoriesQuery.CustomizeAreaList(
                displaySite = _displaySite ?: X2.f_2.a(reader, "displaySite"),
                customizeAreas = _customizeAreas ?: X2.f_2.a(reader, "customizeAreas")
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: ActionPointHistoriesQuery.CustomizeAreaList) {
        writer.O0("displaySite")
        X2.b_2.a.b(writer, customScalarAdapters, value.displaySite)
        writer.O0("customizeAreas")
        X2.b_2.a(X2.b_2.c(SiteTypeAdapter, true)).b(writer, customScalarAdapters, value.customizeAreas)
    }

    private val RESPONSE_NAMES = listOf("displaySite", "customizeAreas")
}
