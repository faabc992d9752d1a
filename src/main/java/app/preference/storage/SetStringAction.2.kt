/*
 * Writes a fixed string under the key's name into a mutable preferences snapshot, replacing any
 * earlier value.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

public class SetStringAction(
    private val key: PreferenceStorage.Key,
    private val value: String,
) {
    public suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        preferences[stringPreferencesKey(key.keyName)] = value
    }
}
