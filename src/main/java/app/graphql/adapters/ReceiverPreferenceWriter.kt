package app.graphql.adapters

import app.graphql.input.LongScalar
import app.graphql2.SettingsQuery

/**
 * receiverId is written through whatever adapter customScalarAdapters holds for LongScalar.type.
 * skipsReceiverPreference uses X2.b_2.f, like permissionEnabled.
 */
object ReceiverPreferenceWriter {
  fun writeReceiverPreferenceInput(
    writer: b3.g_2,
    _input: SettingsQuery,
    customScalarAdapters: X2.k_2,
    withDefaultValues: Boolean,
  ) {
    writer.O0("receiverId")
    customScalarAdapters.d<Long>(LongScalar.type).b(writer, customScalarAdapters, _input.receiverId)
    writer.O0("skipsReceiverPreference")
    X2.b_2.f.b(writer, customScalarAdapters, _input.skipsReceiverPreference)
  }
}
