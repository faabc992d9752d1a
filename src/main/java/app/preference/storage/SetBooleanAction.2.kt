/*
 * Writes a fixed boolean under the key's name into a mutable preferences snapshot, replacing any
 * earlier value.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

public class SetBooleanAction(
    private val key: PreferenceStorage.Key,
    private val value: Boolean,
) {
    public suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        preferences[booleanPreferencesKey(key.keyName)] = value
    }
}
