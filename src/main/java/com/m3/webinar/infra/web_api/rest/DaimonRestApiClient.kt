/*
 * Declares suspend Retrofit endpoints for authentication: fetching a DER-encoded public key as raw
 * bytes, logging in with an encrypted password and a service id, and logging out.
 */
package com.m3.webinar.infra.web_api.rest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import kotlinx.serialization.Serializable

interface DaimonRestApiClient {
    /**
     * The response body is returned as the raw key bytes, not decoded as JSON.
     */
    @GET("/auth/v1/public-key.der")
    @Headers("Accept: application/octet-stream")
    suspend fun fetchPublicKey(): ByteArray

    @POST("/auth/v1/login")
    suspend fun login(@Body params: LoginParams): LoginResponse

    @POST("/auth/v1/logout")
    suspend fun logout()

    @Serializable
    data class LoginParams(
        val loginId: String,
        val encryptedPassword: String,
        val serviceId: Int
    )

    @Serializable
    data class LoginResponse(
        val redirectUrl: String?,
        val systemCode: String?
    )
}
