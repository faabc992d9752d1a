/*
 * Delegates to NetworkModule; the client passed in must hold an AuthInterceptor, which supplies
 * the base URL.
 */
package modules

import network.RestService
import okhttp3.OkHttpClient

object RestServiceProvider {
    @JvmStatic
    fun provide(module: NetworkModule, okHttpClient: OkHttpClient): RestService =
        module.provideRestService(okHttpClient)
}
