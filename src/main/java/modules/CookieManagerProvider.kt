/*
 * Delegates to AndroidModule, which returns the platform's process-wide CookieManager instance.
 */
package modules

import android.webkit.CookieManager

object CookieManagerProvider {
    @JvmStatic
    fun provide(module: AndroidModule): CookieManager = module.provideCookieManager()
}
