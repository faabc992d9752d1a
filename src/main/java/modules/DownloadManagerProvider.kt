/*
 * Passes its Context to AndroidModule, which looks up the DownloadManager system service on it.
 */
package modules

import android.app.DownloadManager
import android.content.Context

object DownloadManagerProvider {
    @JvmStatic
    fun provide(module: AndroidModule, context: Context): DownloadManager = module.provideDownloadManager(context)
}
