/*
 * Adapts a preferences flow into a flow of one nullable string by wrapping each downstream
 * collector, so each upstream snapshot yields exactly one emission.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the string stored under the key, or null when absent.
public class StringOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringOrNullCollector(collector, key))
    }

    private class StringOrNullCollector<T>(
        private val collector: FlowCollector<String?>,
        private val key: PreferenceStorage.Key,
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The generic T forces this cast, which holds because upstream is Flow<Preferences>.
            // An absent key gives null, and unchanged values from successive snapshots are
            // re-emitted rather than filtered.
            value as Preferences
            collector.emit(value[stringPreferencesKey(key.keyName)])
        }

    }
}
