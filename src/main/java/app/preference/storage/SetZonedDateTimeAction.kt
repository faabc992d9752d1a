/*
 * Edit step that stores a ZonedDateTime as its toString text under a string key, so it can be read
 * back as a String and passed to ZonedDateTime.parse.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.ZonedDateTime

class SetZonedDateTimeAction(
    private val key: PreferenceStorage.Key,
    private val time: ZonedDateTime,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope[stringPreferencesKey(key.keyName)] = time.toString()
    }
}
