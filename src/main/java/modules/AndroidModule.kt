/*
 * Each call asks the platform again: CookieManager.getInstance returns the process-wide singleton,
 * and the DownloadManager is looked up as a system service on the given Context.
 */
package modules

import android.app.DownloadManager
import android.content.Context
import android.webkit.CookieManager

/**
 * The platform services the graph takes from Android: the WebView cookie store and the download
 * manager.
 */
class AndroidModule {
    fun provideCookieManager(): CookieManager = CookieManager.getInstance()

    fun provideDownloadManager(context: Context): DownloadManager =
        context.getSystemService(DownloadManager::class.java)
}
