package app.user

import app.core.RepositoryResult

interface UserRepository {
    /** What the user query gives. */
    data class UserContentResult(val userInfo: UserInfo)

    suspend fun loadUserContent(): RepositoryResult<UserContentResult>

    suspend fun saveUserContent(user: UserInfo)

    suspend fun clearUserContent()

    suspend fun fetchUser(): RepositoryResult<UserContentResult> = loadUserContent()

    suspend fun updateUser(user: UserInfo) = saveUserContent(user)

    suspend fun saveUserInfo(user: UserInfo) = saveUserContent(user)

    suspend fun clearUserInfo() = clearUserContent()
}
