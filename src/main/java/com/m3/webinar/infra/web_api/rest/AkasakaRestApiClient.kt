/*
 * Retrofit interface of suspend HTTP calls for an auth service: fetch a DER public key as raw
 * bytes, post login credentials and send a logout request.
 */
package com.m3.webinar.infra.web_api.rest

import kotlinx.serialization.Serializable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface AkasakaRestApiClient {
    @GET("/api/auth/v1/login-public-key.der")
    suspend fun fetchLoginPublicKey(): ByteArray

    @POST("/api/auth/v1/login")
    suspend fun login(@Body params: LoginParams): LoginResponse

    @Serializable
    data class LoginParams(val loginId: String, val encryptedPassword: String, val serviceId: Int)

    @Serializable
    data class LoginResponse(val redirectUrl: String?, val systemCode: String?)

    /**
     * Returns Unit, so any response body is discarded.
     */
    @DELETE("/api/auth/v1/logout")
    suspend fun logout()
}
