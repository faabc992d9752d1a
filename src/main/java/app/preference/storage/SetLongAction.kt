/*
 * Edit step for DataStore.edit that writes a Long under one key, replacing any earlier value;
 * LongOrNullFlow reads it back.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class SetLongAction(
    private val key: PreferenceStorage.Key,
    private val value: Long,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope[key.keyName.let(::longPreferencesKey)] = value
    }
}
