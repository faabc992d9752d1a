/*
 * Turns the two transport failures of an API call into the app's own exceptions. Before a request
 * goes on, the connectivity service is asked for an active network, and a socket timeout while the
 * chain proceeds is rethrown wrapped. The two URLs are read from string resources once, when the
 * interceptor is built.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import app.error.OfflineException
import app.error.RequestTimeoutException
import com.m3.webinar.R
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException

/**
 * Sits in front of every API call: with no network it fails with OfflineException, and a timeout
 * comes out as RequestTimeoutException, the two failures GraphqlApiClient and ErrorMessages tell
 * apart. It also holds the API's addresses (settings), which the Apollo and Retrofit providers
 * read from the OkHttpClient it belongs to.
 */
class AuthInterceptor(private val context: Context) : Interceptor {
    val apiBaseUrl: String = context.getString(R.string.api_base_url)
    val graphqlUrl: String = context.getString(R.string.graphql_url)

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A null ConnectivityManager also counts as offline, so the request is never sent in that
        // case.
        if (connectivityManager?.activeNetwork == null) {
            throw OfflineException()
        }
        try {
            return chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            // The original timeout is kept as the cause.
            throw RequestTimeoutException(e)
        }
    }
}
