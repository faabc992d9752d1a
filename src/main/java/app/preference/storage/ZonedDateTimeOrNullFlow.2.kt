/*
 * Adapts a preferences flow into a flow of the nullable text stored for a date-time key, reading
 * the same string key that SetZonedDateTimeAction writes.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the raw stored date-time text for the key, or null when absent.
public class ZonedDateTimeOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ZonedDateTimeOrNullCollector(collector, key))
    }

    private class ZonedDateTimeOrNullCollector<T>(
        private val collector: FlowCollector<String?>,
        private val key: PreferenceStorage.Key,
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast narrows the generic value to Preferences, which matches the upstream type.
            // The text is passed on unparsed, so any parsing and its failures fall to the
            // downstream collector.
            value as Preferences
            collector.emit(value[stringPreferencesKey(key.keyName)])
        }

    }
}
