/*
 * Builds the app's real network stack for tests against a running backend: OkHttp with the cookie
 * manager and AuthInterceptor, then Apollo for GraphQL and the REST service on top of that client.
 * All of it sits over preferences stored in the given directory. login signs in over REST and
 * stores its session in the shared cookie manager and preferences, so GraphQL clients created
 * afterwards send it.
 */
package app.graphql2

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.cookie.PersistentCookieManager
import app.notification2.AuthRepositoryImpl
import app.preference.storage.PreferenceStorage
import app.security.RsaEncryptor
import com.m3.webinar.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import modules.NetworkModule
import modules.ApolloClientProvider
import modules.DaimonRestApiProvider
import modules.OkHttpClientProvider
import modules.RestServiceProvider
import network.AuthInterceptor
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend

/**
 * The app's own network stack (its providers, interceptor and cookie manager) with the API
 * addresses pointed at a running backend stand-in, over a fresh preference file.
 */
class BackendClients(backend: Backend, preferenceDirectory: File) {
    val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Only the AuthInterceptor is built with this context; its resources return addresses under
     * backend.url for the two API URL ids and pass every other id to the real resources.
     */
    private val backendContext = object : ContextWrapper(context) {
        private val resources = object : Resources(context.assets, context.resources.displayMetrics, context.resources.configuration) {
            override fun getString(id: Int): String = when (id) {
                R.string.api_base_url -> "${backend.url}/"
                R.string.graphql_url -> "${backend.url}/graphql"
                else -> super.getString(id)
            }
        }

        override fun getResources(): Resources = resources
    }

    /**
     * The DataStore file lives in the caller's directory, so each test starts with empty
     * preferences and a fresh cookie store.
     */
    val preferences = PreferenceStorage(
        PreferenceDataStoreFactory.create { File(preferenceDirectory, "test.preferences_pb") }
    )
    val cookieManager = PersistentCookieManager(preferences, android.webkit.CookieManager.getInstance())

    private val module = NetworkModule()
    /**
     * GraphQL and REST share this one OkHttpClient, and through it the cookie manager and
     * interceptor.
     */
    private val okHttpClient = OkHttpClientProvider.provide(module, cookieManager, AuthInterceptor(backendContext))

    /**
     * Each call creates a new GraphqlApiClient over the same OkHttpClient, so all of them share
     * the signed-in state.
     */
    fun graphql() = GraphqlApiClient(ApolloClientProvider.provide(module, okHttpClient))

    val restApi = DaimonRestApiProvider.provide(module, RestServiceProvider.provide(module, okHttpClient))

    val authRepository = AuthRepositoryImpl(preferences, restApi, Dispatchers.IO)

    /** Signs in through the REST API, as the login screen does. */
    suspend fun login(loginId: String = "doctor01", password: String = "password01") =
        authRepository.login(loginId, RsaEncryptor().transform(password, authRepository.loadKey()))
}
