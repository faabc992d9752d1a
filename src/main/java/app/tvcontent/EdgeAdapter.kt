package app.tvcontent

import app.tvcontent.TvContentConnectionFragment.Edge
import app.tvcontent.TvContentConnectionFragment.Node

object EdgeAdapter : X2.a_2<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    /**
     * An Edge holds exactly one required node, and a missing node is reported by name.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Edge {
        var _node: Node? = null
        loop@ while(true) {
            when (reader.y0(RESPONSE_NAMES)) {
                // Node is read through a buffered object adapter
                0 -> _node = X2.b_2.c(NodeAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Edge(node) accepts node as non-null only because X2.f_2.a cannot return normally.
        val node = _node
        if (node == null) {
            X2.f_2.a(reader, "node")
        }
        return Edge(node)
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Edge) {
        writer.O0("node")
        // This uses the same X2.b_2.c(NodeAdapter, true) wrapping as the read, so change both
        // together.
        X2.b_2.c(NodeAdapter, true).b(writer, customScalarAdapters, value.node)
    }
}
