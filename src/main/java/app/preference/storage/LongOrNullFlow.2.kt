/*
 * Adapts a preferences flow into a flow of one nullable long by wrapping each downstream
 * collector, so every upstream snapshot produces exactly one emission.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the long stored under the key, or null when absent.
public class LongOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(LongOrNullCollector(collector, key))
    }

    private class LongOrNullCollector<T>(
        private val collector: FlowCollector<Long?>,
        private val key: PreferenceStorage.Key,
    ): FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The collector is generic over T, so this cast narrows each value to Preferences.
            // Upstream is typed Flow<Preferences>, so the cast holds. Equal values from successive
            // snapshots are each emitted again.
            value as Preferences
            collector.emit(value[longPreferencesKey(key.keyName)])
        }

    }
}
