/*
 * Delegates to NetworkModule; the OkHttpClient passed in must carry an AuthInterceptor, which
 * supplies the GraphQL URL.
 */
package modules

import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

object ApolloClientProvider {
    @JvmStatic
    fun provide(module: NetworkModule, okHttpClient: OkHttpClient): ApolloClient =
        module.provideApolloClient(okHttpClient)
}
