/*
 * Reads and writes the top-level data of TvContentsQuery, whose one field, tvContents, may be
 * null. The nested object goes to TvContentAdapter through a buffered, nullable wrapper.
 */
package app.graphql.adapters

import app.graphql2.TvContentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TvContentsAdapter : Adapter<TvContentsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentsQuery.Data {
        var _tvContents: TvContentsQuery.TvContents? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The reading chain here is repeated in toJson. The two must stay identical.
                0 -> _tvContents = TvContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If tvContents never appeared or was a JSON null, Data is built with tvContents set to
        // null. No missingField check is made here.
        return TvContentsQuery.Data(
                tvContents = _tvContents
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentsQuery.Data) {
        writer.name("tvContents")
        // obj(true) buffers the object, and TvContentAdapter relies on that when it calls
        // reader.rewind() while reading.
        TvContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tvContents)
    }

    private val RESPONSE_NAMES = listOf("tvContents")
}
