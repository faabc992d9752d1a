/*
 * Edit step for DataStore.edit that writes a Boolean under one key, replacing any earlier value;
 * BooleanOrNullFlow reads it back.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class SetBooleanAction(
    private val key: PreferenceStorage.Key,
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope[key.keyName.let(::booleanPreferencesKey)] = value
    }
}
