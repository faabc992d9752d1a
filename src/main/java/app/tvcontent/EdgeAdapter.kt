package app.tvcontent

import app.tvcontent.TvContentConnectionFragment.Edge
import app.tvcontent.TvContentConnectionFragment.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgeAdapter : Adapter<Edge> {
    private val RESPONSE_NAMES = listOf("node")

    /**
     * An Edge holds exactly one required node, and a missing node is reported by name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var _node: Node? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Node is read through a buffered object adapter
                0 -> _node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Edge(node) accepts node as non-null only because missingField cannot return normally.
        val node = _node
        if (node == null) {
            missingField(reader, "node")
        }
        return Edge(node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("node")
        // This uses the same NodeAdapter.obj(true) wrapping as the read, so change both
        // together.
        NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}
