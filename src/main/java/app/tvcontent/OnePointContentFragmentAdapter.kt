package app.tvcontent

import app.graphql.input.UriScalar

/**
 * Reads and writes OnePointContentFragment. All seven fields are required on read.
 */
object OnePointContentFragmentAdapter : X2.a_2<OnePointContentFragment> {
    /**
     * Positions here are the branch numbers in the when below, so keep the list and the branches
     * in step.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "detailUrl", "isOpened", "openActivityPoint", "contentsActivityPoint", "thumbnailUrl")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): OnePointContentFragment {
        var _id: Int? = null
        var _title: String? = null
        var _detailUrl: String? = null
        var _isOpened: Boolean? = null
        var _openActivityPoint: Int? = null
        var _contentsActivityPoint: Int? = null
        var _thumbnailUrl: String? = null
        // Fields may come in any order. A repeated name overwrites the earlier value, and any
        // result outside 0–6 ends the object.
        loop@ while(true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _id = X2.b_2.b.a(reader, customScalarAdapters)
                1 -> _title = X2.b_2.a.a(reader, customScalarAdapters)
                // detailUrl and thumbnailUrl use the UriScalar.type adapter, while title uses a
                // different one.
                2 -> _detailUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                3 -> _isOpened = X2.b_2.f.a(reader, customScalarAdapters)
                4 -> _openActivityPoint = X2.b_2.b.a(reader, customScalarAdapters)
                5 -> _contentsActivityPoint = X2.b_2.b.a(reader, customScalarAdapters)
                6 -> _thumbnailUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each missing field is reported by name, and the non-null values passed to the
        // constructor depend on X2.f_2.a never returning.
        val id = _id
        if (id == null) {
            X2.f_2.a(reader, "id")
        }
        val title = _title
        if (title == null) {
            X2.f_2.a(reader, "title")
        }
        val detailUrl = _detailUrl
        if (detailUrl == null) {
            X2.f_2.a(reader, "detailUrl")
        }
        val isOpened = _isOpened
        if (isOpened == null) {
            X2.f_2.a(reader, "isOpened")
        }
        val openActivityPoint = _openActivityPoint
        if (openActivityPoint == null) {
            X2.f_2.a(reader, "openActivityPoint")
        }
        val contentsActivityPoint = _contentsActivityPoint
        if (contentsActivityPoint == null) {
            X2.f_2.a(reader, "contentsActivityPoint")
        }
        val thumbnailUrl = _thumbnailUrl
        if (thumbnailUrl == null) {
            X2.f_2.a(reader, "thumbnailUrl")
        }
        return OnePointContentFragment(id, title, detailUrl, isOpened, openActivityPoint, contentsActivityPoint, thumbnailUrl)
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: OnePointContentFragment) {
        // Keys are written in the same order as RESPONSE_NAMES.
        writer.O0("id")
        X2.b_2.b.b(writer, customScalarAdapters, value.id)
        writer.O0("title")
        X2.b_2.a.b(writer, customScalarAdapters, value.title)
        writer.O0("detailUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.detailUrl)
        writer.O0("isOpened")
        X2.b_2.f.b(writer, customScalarAdapters, value.isOpened)
        writer.O0("openActivityPoint")
        X2.b_2.b.b(writer, customScalarAdapters, value.openActivityPoint)
        writer.O0("contentsActivityPoint")
        X2.b_2.b.b(writer, customScalarAdapters, value.contentsActivityPoint)
        writer.O0("thumbnailUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.thumbnailUrl)
    }
}
