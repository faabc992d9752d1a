/*
 * Handles authentication using the REST client and preference storage. Network calls run on the
 * injected dispatcher, while the login flag is read and written through preferences directly.
 * Login failures become AuthError values, so callers see a credential, profile-check or unknown
 * error instead of raw HTTP exceptions.
 */
package app.notification2

import app.preference.storage.PreferenceStorage
import auth.AuthError
import auth.AuthRepository
import app.user.UserInfo
import com.m3.webinar.infra.web_api.rest.DaimonRestApiClient
import http.HttpStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

class AuthRepositoryImpl(
    private val preference: PreferenceStorage,
    private val apiClient: DaimonRestApiClient,
    private val dispatcher: CoroutineDispatcher,
): AuthRepository {

    override suspend fun loadKey() = withContext(dispatcher) {
        return@withContext apiClient.fetchPublicKey()
    }

    override suspend fun isLoggedIn(): Boolean {
        return preference.getIsLogin()
    }

    override suspend fun login(loginId: String, password: String): UserInfo {
        return withContext(dispatcher) {
            try {
                val loginInfo = apiClient.login(DaimonRestApiClient.LoginParams(loginId = loginId, encryptedPassword = password, serviceId = 0x428))
                // A missing systemCode throws IllegalArgumentException, which the catch below
                // reports as UnknownError.
                UserInfo(
                    requireNotNull(loginInfo.systemCode)
                )
            } catch (e: Exception) {
                // A 401 whose error body carries a redirectUrl means the profile check failed; a
                // 401 without one is treated as wrong credentials.
                throw if (e is HttpException && e.code() == HttpStatus.UNAUTHORIZED.statusCode) {
                    val errorBody = e.response()?.errorBody()?.string()
                    val redirectUrl = getRedirectUrl(errorBody)

                    if (redirectUrl != null) {
                        AuthError.ProfileCheckFailed(redirectUrl)
                    } else {
                        AuthError.WrongCredentials
                    }
                } else {
                    AuthError.UnknownError(e)
                }
            }
        }
    }

    override suspend fun logout() {
        withContext(dispatcher) {
            apiClient.logout()
        }
    }

    override suspend fun setAutoLogin(autoLogin: Boolean) {
        preference.setIsLogin(autoLogin)
    }

    /**
     * Returns null for a null body, unparsable JSON, or a missing or JSON-null redirectUrl; parse
     * errors are swallowed, so login falls back to WrongCredentials.
     */
    private fun getRedirectUrl(json: String?): String? {
        return try {
            json?.let {
                val jsonObj = JSONObject(it)
                if (jsonObj.isNull("redirectUrl")) null else jsonObj
            }?.getString("redirectUrl")
        } catch (e: Exception) {
            null
        }
    }
}
