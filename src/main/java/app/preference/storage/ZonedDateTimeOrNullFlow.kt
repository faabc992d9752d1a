/*
 * Emits the raw String stored under one key, or null if absent, once per upstream snapshot,
 * without parsing it; PreferenceStorage turns it into a ZonedDateTime and handles malformed text.
 */
package app.preference.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZonedDateTimeOrNullFlow(
    private val upstream: Flow<Preferences>,
    private val key: PreferenceStorage.Key
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { preferences ->
            collector.emit(preferences[key.keyName.let(::stringPreferencesKey)])
        }
    }
}
