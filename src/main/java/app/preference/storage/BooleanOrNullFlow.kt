/*
 * Maps each upstream Preferences snapshot to the Boolean stored under one key, forwarding one
 * value downstream per snapshot, with null when the key is absent.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key,
) : Flow<Boolean?> {
    private class BooleanOrNullCollector(
        private val downstream: FlowCollector<Boolean?>,
        private val key: PreferenceStorage.Key,
    ) : FlowCollector<Preferences> {

        /**
         * Looks up a boolean key built from the key name, so a missing entry yields null rather
         * than a default.
         */
        override suspend fun emit(value: Preferences) {
            downstream.emit(value[key.keyName.let(::booleanPreferencesKey)])
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(BooleanOrNullCollector(collector, key))
    }
}
