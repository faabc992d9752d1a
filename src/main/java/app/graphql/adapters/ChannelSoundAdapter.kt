package app.graphql.adapters

import app.graphql2.SettingsQuery

/**
 * sound is the only field here and it is nullable. A missing value gives ReceiverPreference(sound
 * = null) rather than a failure.
 */
object ChannelSoundAdapter : X2.a_2<SettingsQuery.ReceiverPreference> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): SettingsQuery.ReceiverPreference {
        var _sound: String? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _sound = X2.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SettingsQuery.ReceiverPreference(
                sound = _sound
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: SettingsQuery.ReceiverPreference) {
        writer.O0("sound")
        X2.b_2.i.b(writer, customScalarAdapters, value.sound)
    }

    private val RESPONSE_NAMES = listOf("sound")
}
