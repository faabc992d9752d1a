/*
 * Loads, saves and clears the stored user; only loading reports success or failure through
 * RepositoryResult.
 */
package app.user

import app.core.RepositoryResult

interface UserRepository {
    /** What the user query gives. */
    data class UserContentResult(val userInfo: UserInfo)

    suspend fun loadUserContent(): RepositoryResult<UserContentResult>

    suspend fun saveUserContent(user: UserInfo)

    suspend fun clearUserContent()
}
