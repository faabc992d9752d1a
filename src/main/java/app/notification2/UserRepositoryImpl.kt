/*
 * Loads the signed-in user over GraphQL on the injected dispatcher and maps the response with
 * UserContentMapper. Saving and clearing touch only the system code held in PreferenceStorage.
 */
package app.notification2

import app.core.RepositoryResult
import app.graphql2.GraphqlApiClient
import app.graphql2.UserQuery
import app.preference.storage.PreferenceStorage
import app.user.UserInfo
import app.user.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val preference: PreferenceStorage,
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher,
) : UserRepository {
    override suspend fun loadUserContent(): RepositoryResult<UserRepository.UserContentResult> =
        withContext(dispatcher) {
            apiClient.executeQuery(UserQuery())
                .map { UserContentMapper.mapUserContent(it) }
                .toResult()
        }

    /**
     * Only systemCode is persisted, and the other UserInfo fields are dropped. Unlike
     * loadUserContent, this runs on the caller's context without switching dispatcher.
     */
    override suspend fun saveUserContent(user: UserInfo) {
        preference.setSystemCode(user.systemCode)
    }

    override suspend fun clearUserContent() {
        preference.deleteSystemCode()
    }
}
