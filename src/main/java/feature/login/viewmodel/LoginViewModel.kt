/*
 * Backs a login screen: it keeps the typed ID and password, turns the login button on only when
 * both are non-empty, and asks the auth action creator to log in. The result comes back through
 * the auth store's state, which init observes. On failure it restores the button and progress
 * state and keeps the error. On success it emits a navigation event. Navigation goes through a
 * shared flow with no replay, so an event emitted while nothing collects is not kept.
 */
package feature.login.viewmodel

import analytics.EventTracker
import announcement.AnnouncementItem
import announcement.AnnouncementStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthActionCreator
import auth.AuthError
import auth.AuthState
import auth.AuthStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoginViewModel(
    announcementStore: AnnouncementStore,
    authStore: AuthStore,
    private val authActionCreator: AuthActionCreator,
    private val eopLogger: EventTracker,
) : ViewModel() {

    val announcements: Flow<AnnouncementItem?> = announcementStore.publicItem

    private val progressHiddenMutable = MutableStateFlow(true)

    val progressHidden: Flow<Boolean> = progressHiddenMutable

    private val loginEnabledMutable = MutableStateFlow(false)
    val loginEnabled: Flow<Boolean> = loginEnabledMutable

    private val profileCheckMutable = MutableStateFlow<AuthError?>(null)
    val profileCheck: Flow<AuthError?> = profileCheckMutable

    private val navigationChannel = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: Flow<NavigationEvent> = navigationChannel

    sealed class NavigationEvent {
        // navigate to コンテンツ一覧
        data object Contents : NavigationEvent()

        // ログイン失敗時、プロファイルチェック未完了のリンクへ遷移
        data class ProfileCheckUncompletedLink(val url: String) : NavigationEvent()

        // パスワードを【忘れた場合】押下時
        data object ForgotPassword : NavigationEvent()
    }

    // ログインに利用するIDおよびパスワード
    private var loginId: String = ""
    private var password: String = ""

    /**
     * The subscription runs in viewModelScope until the view model is cleared. Unknown,
     * NotLoggedIn and TryingLogin leave the screen as it is.
     */
    init {
        authStore
            .state
            .onEach { state ->
                when (state) {
                    is AuthState.Unknown,
                    is AuthState.NotLoggedIn,
                    is AuthState.TryingLogin,
                    -> Unit
                    is AuthState.LoginFailed -> {
                        // Re-enables the button without rechecking the fields. The stored error is
                        // what onClickProfileCheckUncompletedLink later reads.
                        progressHiddenMutable.value = true
                        loginEnabledMutable.value = true
                        profileCheckMutable.value = state.exception
                    }
                    is AuthState.LoggedIn -> navigationChannel.emit(NavigationEvent.Contents)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun updateLoginEnabled(loginId: String, password: String) {
        // For example, ID "a" with password "" gives false.
        loginEnabledMutable.value = loginId.isNotEmpty() && password.isNotEmpty()
    }

    fun setLoginId(loginId: String) {
        this.loginId = loginId

        // Passes the new ID with the stored password, so the button reflects both fields.
        updateLoginEnabled(loginId, password)
    }

    fun setPassword(password: String) {
        this.password = password

        updateLoginEnabled(loginId, password)
    }

    fun onClickForgotPassword() {
        viewModelScope.launch {
            navigationChannel.emit(NavigationEvent.ForgotPassword)
        }
        // Logging runs at once and does not wait for the launched emit.
        eopLogger.sendForgotPasswordTap()
    }

    fun onClickLogin() {
        viewModelScope.launch {
            // Shows progress, turns the button off and clears the old error before the login call,
            // so the profile-check link cannot act on a previous failure.
            progressHiddenMutable.value = false
            loginEnabledMutable.value = false
            profileCheckMutable.value = null
            authActionCreator.login(loginId, password)
        }
        eopLogger.sendLoginTap()
    }

    /**
     * Emits only when the stored error is ProfileCheckFailed. With null or any other error,
     * nothing happens.
     */
    fun onClickProfileCheckUncompletedLink() {
        viewModelScope.launch {
            val exception = profileCheckMutable.value

            // プロファイルチェックの例外に絞り込んで、そのURLをナビゲーションリクエストで伝播する
            val e = when (exception) {
                is AuthError.ProfileCheckFailed -> exception
                else -> return@launch
            }
            navigationChannel.emit(NavigationEvent.ProfileCheckUncompletedLink(e.url))
        }
    }

    fun onEopLinkClicked() {
        eopLogger.sendLoginIdPwPageView()
    }
}
