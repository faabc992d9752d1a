/*
 * Writes a fixed long under the key's name into a mutable preferences snapshot, replacing any
 * earlier value.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

public class SetLongAction(
    private val key: PreferenceStorage.Key,
    private val value: Long,
) {
    public suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        preferences[longPreferencesKey(key.keyName)] = value
    }
}
