/*
 * Hands out API client implementations by passing each interface to the wrapped Retrofit's create.
 */
package network

import retrofit2.Retrofit

/**
 * The app's Retrofit: the REST API clients are created from it.
 */
class RestService(private val retrofit: Retrofit) {
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
