/*
 * Turns the upstream Preferences flow into a flow of the String stored under one key, emitting
 * null whenever the key is missing, once per upstream snapshot.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { preferences -> collector.emit(preferences[key.keyName.let(::stringPreferencesKey)]) }
    }
}
