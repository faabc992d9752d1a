/*
 * Builds PreferenceStorage over a preferences DataStore file named app_preferences, reached
 * through a Context extension property.
 */
package modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.preference.storage.PreferenceStorage

/**
 * One DataStore file per process: the delegate hands out the same instance on every call.
 */
private val Context.preferenceDataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")

class StorageModule {
    // Reading the delegate off applicationContext means the kind of Context passed in doesn't
    // matter; every call gets the one store.
    fun providePreferenceStorage(context: Context): PreferenceStorage =
        PreferenceStorage(context.applicationContext.preferenceDataStore)
}
