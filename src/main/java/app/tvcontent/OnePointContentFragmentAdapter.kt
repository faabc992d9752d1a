/*
 * Converts OnePointContentFragment to and from JSON. fromJson gathers each recognised key into a
 * nullable local until selectName returns an index with no branch. It then checks the fields in
 * declaration order through missingField before constructing the object. detailUrl and
 * thumbnailUrl use the adapter customScalarAdapters returns for UriScalar.type, and the other
 * fields use the built-in Int, String and Boolean adapters. toJson emits the same seven names in
 * the same order.
 */
package app.tvcontent

import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object OnePointContentFragmentAdapter : Adapter<OnePointContentFragment> {
    /**
     * Each when branch index in fromJson is a position in this list, so keep the two aligned when
     * adding or reordering names.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "detailUrl", "isOpened", "openActivityPoint", "contentsActivityPoint", "thumbnailUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnePointContentFragment {
        var _id: Int? = null
        var _title: String? = null
        var _detailUrl: String? = null
        var _isOpened: Boolean? = null
        var _openActivityPoint: Int? = null
        var _contentsActivityPoint: Int? = null
        var _thumbnailUrl: String? = null
        // Unlike reward in CustomizeAreaFragmentAdapter, no branch here wraps its adapter in
        // nullable(), because every field is required.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _detailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                3 -> _isOpened = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Both activity point values are stored as read, with no range check, so zero or
                // negative numbers pass through unchanged.
                4 -> _openActivityPoint = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _contentsActivityPoint = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _thumbnailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each missing field is reported by name, and the non-null values passed to the
        // constructor depend on missingField never returning.
        val id = _id
        // The checks run in this order, so input lacking both id and title stops at id and never
        // reports title.
        if (id == null) {
            missingField(reader, "id")
        }
        val title = _title
        if (title == null) {
            missingField(reader, "title")
        }
        val detailUrl = _detailUrl
        if (detailUrl == null) {
            missingField(reader, "detailUrl")
        }
        val isOpened = _isOpened
        if (isOpened == null) {
            missingField(reader, "isOpened")
        }
        val openActivityPoint = _openActivityPoint
        if (openActivityPoint == null) {
            missingField(reader, "openActivityPoint")
        }
        val contentsActivityPoint = _contentsActivityPoint
        if (contentsActivityPoint == null) {
            missingField(reader, "contentsActivityPoint")
        }
        val thumbnailUrl = _thumbnailUrl
        if (thumbnailUrl == null) {
            missingField(reader, "thumbnailUrl")
        }
        return OnePointContentFragment(id, title, detailUrl, isOpened, openActivityPoint, contentsActivityPoint, thumbnailUrl)
    }

    /**
     * Writes names and values without opening an object, so the caller must already have begun
     * one; every field is written because none can be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnePointContentFragment) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("detailUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.detailUrl)
        writer.name("isOpened")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isOpened)
        writer.name("openActivityPoint")
        IntAdapter.toJson(writer, customScalarAdapters, value.openActivityPoint)
        writer.name("contentsActivityPoint")
        IntAdapter.toJson(writer, customScalarAdapters, value.contentsActivityPoint)
        writer.name("thumbnailUrl")
        // thumbnailUrl goes back through the same UriScalar.type adapter lookup used when reading,
        // so both directions share that adapter's String form.
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }
}
