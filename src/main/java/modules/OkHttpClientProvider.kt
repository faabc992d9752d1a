/*
 * Hands both inputs to NetworkModule; the client it returns keeps the AuthInterceptor, whose URLs
 * the Apollo and Retrofit builders later read.
 */
package modules

import network.AuthInterceptor
import okhttp3.OkHttpClient
import web.cookie.CookieManagerBase

object OkHttpClientProvider {
    @JvmStatic
    fun provide(module: NetworkModule, cookieManager: CookieManagerBase, authInterceptor: AuthInterceptor): OkHttpClient =
        module.provideOkHttpClient(cookieManager, authInterceptor)
}
