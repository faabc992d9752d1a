/*
 * Edit step for DataStore.edit that removes one key's String entry; an absent entry leaves the
 * preferences unchanged.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class DeleteStringAction(
    private val key: PreferenceStorage.Key,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope.remove(stringPreferencesKey(key.keyName))
    }
}
