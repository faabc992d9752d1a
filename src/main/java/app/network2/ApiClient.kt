/*
 * Sends blocking OkHttp requests on the IO dispatcher and returns their result as RestResponse.
 */
package app.network2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Plain HTTP calls over the app's OkHttpClient.
 */
open class ApiClient(private val okHttpClient: OkHttpClient) {

    /**
     * Posts body as a form to url and returns the status and the response text. A network failure
     * throws IOException.
     */
    suspend fun post(url: String, body: String = ""): RestResponse = withContext(Dispatchers.IO) {
        // An empty body still makes a POST, with zero bytes under the form content type.
        val request = Request.Builder()
            .url(url)
            .post(body.toRequestBody("application/x-www-form-urlencoded".toMediaType()))
            .build()
        // use closes the response even when reading the body throws, and a missing body gives null
        // text.
        okHttpClient.newCall(request).execute().use { response ->
            RestResponse(response.code, response.body?.string())
        }
    }
}
