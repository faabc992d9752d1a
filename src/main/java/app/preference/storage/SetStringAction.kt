/*
 * Edit step for DataStore.edit that writes a String under one key, replacing any earlier value;
 * StringOrNullFlow reads it back.
 */
package app.preference.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SetStringAction(
    private val key: PreferenceStorage.Key,
    private val value: String,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(scope: MutablePreferences) {
        scope[key.keyName.let(::stringPreferencesKey)] = value
    }
}
