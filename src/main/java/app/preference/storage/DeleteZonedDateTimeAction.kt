/*
 * Implements the suspend function type over MutablePreferences, so the action can be passed where
 * such a block is expected; invoking it drops one string entry.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Removes the string entry under key, so the date getters return null afterwards.
 */
class DeleteZonedDateTimeAction(
    private val key: PreferenceStorage.Key,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope.remove(stringPreferencesKey(key.keyName))
    }
}
