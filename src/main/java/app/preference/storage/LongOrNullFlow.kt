/*
 * Turns the upstream Preferences flow into a flow of the Long stored under one key, emitting null
 * whenever the key is missing, once per upstream snapshot.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect { preferences -> collector.emit(preferences[key.keyName.let(::longPreferencesKey)]) }
    }
}
