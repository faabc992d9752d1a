/*
 * Holds one lazily created OkHttp builder for shared use and connects an OkHttp client to Apollo
 * for both HTTP and WebSocket traffic.
 */
package app.network4

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.network.http.DefaultHttpEngine
import com.apollographql.apollo.network.ws.DefaultWebSocketEngine
import okhttp3.Headers
import okhttp3.OkHttpClient

private val builderLazy = lazy { createBuilder() }

private fun createBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder()
}

/**
 * Every caller gets the same builder instance, so changes one caller makes are seen by later
 * callers.
 */
fun getBuilder() : OkHttpClient.Builder = builderLazy.value

fun ApolloClient.Builder.configure(okHttpClient: OkHttpClient): ApolloClient.Builder {
    httpEngine(DefaultHttpEngine(okHttpClient))
    webSocketEngine(DefaultWebSocketEngine(okHttpClient))
    return this
}


fun List<HttpHeader>.toHeaders(): Headers {
    return Headers.Builder()
        .apply { this@toHeaders.forEach { add(it.name, it.value) } }
        .build()
}
