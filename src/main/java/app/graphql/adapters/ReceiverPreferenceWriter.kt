/*
 * Writes the receiverId and skipsReceiverPreference variables of a SettingsQuery as named JSON
 * values.
 */
package app.graphql.adapters

import app.graphql.input.LongScalar
import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * receiverId is written through whatever adapter customScalarAdapters holds for LongScalar.type.
 * skipsReceiverPreference uses BooleanAdapter, like permissionEnabled.
 */
object ReceiverPreferenceWriter {
  fun writeReceiverPreferenceInput(
    writer: JsonWriter,
    _input: SettingsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Unlike CategoryFilterWriter, no Optional.Present check guards these values, so both names
    // are always written. withDefaultValues does not change the output.
    writer.name("receiverId")
    customScalarAdapters.responseAdapterFor<Long>(LongScalar.type).toJson(writer, customScalarAdapters, _input.receiverId)
    writer.name("skipsReceiverPreference")
    BooleanAdapter.toJson(writer, customScalarAdapters, _input.skipsReceiverPreference)
  }
}
