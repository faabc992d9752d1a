/*
 * Delegates to StorageModule, which wraps the application context's single DataStore in a
 * PreferenceStorage.
 */
package modules

import android.content.Context
import app.preference.storage.PreferenceStorage

object PreferenceStorageProvider {
    @JvmStatic
    fun provide(module: StorageModule, context: Context): PreferenceStorage =
        module.providePreferenceStorage(context)
}
