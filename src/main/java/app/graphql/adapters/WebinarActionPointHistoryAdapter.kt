package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery.WebinarActionPointHistory
import app.tvcontent.ActionPointEventFragmentAdapter
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object WebinarActionPointHistoryAdapter : a_2<WebinarActionPointHistory> {
    override fun a(reader: f_2, customScalarAdapters: k_2): WebinarActionPointHistory {
        var typename: String? = null
        while (true) {
            // Index 0 is RESPONSE_NAMES[0], "__typename". Any other result ends the loop, so the
            // list order and the branches must stay in step.
            when(reader.y0(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.k()
        val actionPointEventFragment = ActionPointEventFragmentAdapter.a(reader, customScalarAdapters)
        // The X2.f_2.a call is reached only when "__typename" never matched during the loop.
        return WebinarActionPointHistory(
          typename = typename ?: X2.f_2.a(reader, "__typename"),
          actionPointEventFragment = actionPointEventFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: WebinarActionPointHistory) {
        writer.O0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields follow "__typename" with no name written first. This mirrors
        // reading, which rewinds and hands the same object to the fragment adapter.
        ActionPointEventFragmentAdapter.b(writer, customScalarAdapters, value.actionPointEventFragment)
    }

    private val RESPONSE_NAMES = listOf<String>(
      "__typename",
    )
}
