package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery
import app.tvcontent.CustomizeAreaFragmentAdapter

/**
 * This adapter handles one ActionPointHistoriesQuery.CustomizeArea: __typename plus the fields
 * that CustomizeAreaFragmentAdapter reads from the same object.
 */
object SiteTypeAdapter : X2.a_2<ActionPointHistoriesQuery.CustomizeArea> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): ActionPointHistoriesQuery.CustomizeArea {
        var __typename: String? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.k()
        // Must stay after reader.k() so that both adapters read one object.
        val customizeAreaFragment = CustomizeAreaFragmentAdapter.a(reader, customScalarAdapters)
        // __typename is required. A missing one goes to X2.f_2.a with "__typename".
        return ActionPointHistoriesQuery.CustomizeArea(
                __typename = __typename ?: X2.f_2.a(reader, "__typename"),
                customizeAreaFragment = customizeAreaFragment
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: ActionPointHistoriesQuery.CustomizeArea) {
        writer.O0("__typename")
        X2.b_2.a.b(writer, customScalarAdapters, value.__typename)
        CustomizeAreaFragmentAdapter.b(writer, customScalarAdapters, value.customizeAreaFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
