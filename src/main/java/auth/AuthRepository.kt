/*
 * Suspend contract for logging in, toggling auto-login, loading a key, logging out and checking
 * login.
 */
package auth

import app.user.UserInfo

interface AuthRepository {
    suspend fun login(id: String, password: String): UserInfo
    suspend fun setAutoLogin(value: Boolean)
    suspend fun loadKey(): ByteArray
    suspend fun logout()
    suspend fun isLoggedIn(): Boolean
}
