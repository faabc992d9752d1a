/*
 * Deletes the string preference stored under the key's name, and is called like a function on the
 * MutablePreferences of a preferences edit.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

// Removes the stored date-time entry for the key.
public class DeleteZonedDateTimeAction(
    private val key: PreferenceStorage.Key,
) {
    public suspend operator fun invoke(
        preferences: MutablePreferences,
    ) {
        // Removing an absent key changes nothing; later reads of this key emit null.
        preferences.remove(stringPreferencesKey(key.keyName))
    }
}
