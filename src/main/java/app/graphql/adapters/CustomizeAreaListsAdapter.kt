package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery

/**
 * Root data of ActionPointHistoriesQuery. webinarActionPointHistories stays null when absent,
 * while customizeAreaLists is required.
 */
object CustomizeAreaListsAdapter : X2.a_2<ActionPointHistoriesQuery.Data> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): ActionPointHistoriesQuery.Data {
        var _webinarActionPointHistories: List<ActionPointHistoriesQuery.WebinarActionPointHistory>? = null
        var _customizeAreaLists: List<ActionPointHistoriesQuery.CustomizeAreaList>? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                // This nested chain is repeated when writing. Edit both sides together.
                0 -> _webinarActionPointHistories = X2.b_2.b(X2.b_2.a(X2.b_2.c(WebinarActionPointHistoryAdapter, true))).a(reader, customScalarAdapters)
                1 -> _customizeAreaLists = X2.b_2.a(X2.b_2.d(DisplaySiteCustomizeAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only customizeAreaLists falls back to X2.f_2.a. The webinar list passes through even
        // when null.
        return ActionPointHistoriesQuery.Data(
                webinarActionPointHistories = _webinarActionPointHistories,
                customizeAreaLists = _customizeAreaLists ?: X2.f_2.a(reader, "customizeAreaLists")
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: ActionPointHistoriesQuery.Data) {
        writer.O0("webinarActionPointHistories")
        X2.b_2.b(X2.b_2.a(X2.b_2.c(WebinarActionPointHistoryAdapter, true))).b(writer, customScalarAdapters, value.webinarActionPointHistories)
        writer.O0("customizeAreaLists")
        X2.b_2.a(X2.b_2.d(DisplaySiteCustomizeAdapter, false, 1, null)).b(writer, customScalarAdapters, value.customizeAreaLists)
    }

    private val RESPONSE_NAMES = listOf("webinarActionPointHistories", "customizeAreaLists")
}
