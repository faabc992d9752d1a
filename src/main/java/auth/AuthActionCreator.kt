/*
 * Turns startup checks, login and logout into actions emitted on the shared dispatcher, running
 * each one in a new coroutine on the injected scope. Login encrypts the password with a key
 * fetched from the repository, then publishes and saves the user info and turns auto login on. Any
 * exception during login becomes a LoginFailed state. Logout always wipes local data and resets
 * the dependent feature states, even when its network calls fail, and ends in NotLoggedIn.
 */
package auth

import analytics.EventTracker
import announcement.AnnouncementAction
import app.campaign.model.CampaignAction
import app.onepoint.OnePointAction
import app.core.EventDispatcher
import logging.Logger
import app.notification.NotificationRepository
import app.notification.settings.SettingAction
import app.transition.TransitionEvent
import app.tv.TvAction
import app.tv.TvListItem
import app.user.UserAction
import app.user.UserRepository
import app.telvanor.EntryAction
import pickup.PickupAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import web.cookie.CookieManagerBase
import webinar.customizearea.CustomizeAreaAction

class AuthActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val authRepository: AuthRepository,
    private val notificationRepository: NotificationRepository,
    private val userRepository: UserRepository,
    private val eopLogger: EventTracker,
    private val cookieManager: CookieManagerBase,
    private val encrypter: Encryptor
) {
    /**
     * Clears the stored auto login flag, user content and cookies first, then emits empty values
     * so each feature's state holds no data from the signed-out user.
     */
    private suspend fun clearResources() {
        authRepository.setAutoLogin(false)
        userRepository.clearUserContent()
        cookieManager.clearCookies()

        dispatcher.emit(UserAction.UpdateUserInfo(null))
        dispatcher.emit(AnnouncementAction.UpdateItems(emptyList()))
        dispatcher.emit(EntryAction.UpdateItems(emptyList()))
        // Unlike the other resets, this one turns the flag back on (true) instead of emptying a
        // value.
        dispatcher.emit(TransitionEvent.UpdateAutoTransitionable(true))
        dispatcher.emit(PickupAction.UpdateItems(emptyList()))
        dispatcher.emit(CustomizeAreaAction.Clear)
        dispatcher.emit(CampaignAction.CampaignItemsCleared)
        dispatcher.emit(OnePointAction.UpdateItems(emptyList()))
        dispatcher.emit(SettingAction.UpdateSound(null))
        dispatcher.emit(SettingAction.UpdateIsRemindMailSubscribed(null))
        dispatcher.emit(TvAction.UpdateAllListItem(TvListItem(emptyList(), null)))
        dispatcher.emit(TvAction.UpdateCategories(emptyList()))
        dispatcher.emit(TvAction.UpdateListItems(emptyMap()))
    }

    // 초기에 로그인 유무 판단해서 state에 저장하는 작업
    fun loadInitializeData() {
        coroutineScope.launch {
            // Only the repository's stored login check decides the state; no user info is loaded
            // here.
            val authState = if (authRepository.isLoggedIn()) AuthState.LoggedIn else AuthState.NotLoggedIn
            dispatcher.emit(AuthAction.ChangeState(authState))
        }
    }

    /**
     * Each call launches a fresh coroutine, so calling it twice emits ChangeState twice.
     */
    fun checkAuthState() = loadInitializeData()

    // 로그인 할 때 쓰는 함수
    // 성공/실패 여부와 자동로그인 여부를 정해서 state에 저장하고
    // 유저의 로그인 정보(UserInfo)를 action으로써 state에 저장하는 작업
    fun login(loginId: String, password: String) {
        coroutineScope.launch {
            try {
                // Emitted before the key fetch, so a failing loadKey also moves straight from
                // TryingLogin to LoginFailed.
                dispatcher.emit(AuthAction.ChangeState(AuthState.TryingLogin))
                val key = authRepository.loadKey()
                // The key is fetched on every attempt, and only the encrypted text reaches
                // authRepository.login.
                val encryptedPassword = encrypter.transform(text = password, key = key)
                val userInfo = authRepository.login(loginId, encryptedPassword)
                dispatcher.emit(UserAction.UpdateUserInfo(userInfo))
                authRepository.setAutoLogin(true)

                userRepository.saveUserContent(userInfo)
                dispatcher.emit(AuthAction.ChangeState(AuthState.LoggedIn))
                eopLogger.sendLoginSuccess()
            } catch (e: Exception) {
                // Wraps any other exception in UnknownError, so LoginFailed always carries an
                // AuthError.
                val authError: AuthError = e as? AuthError ?: AuthError.UnknownError(e)
                Logger.error(e)
                dispatcher.emit(AuthAction.ChangeState(AuthState.LoginFailed(authError)))
                eopLogger.sendLoginFailure()
            }
        }
    }

    // 로그아웃 할 때 쓰는 함수
    // 노티 카테고리의 새로고침과 로그아웃 동작이 다 실패 하더라도
    // 리소스를 날려주는 작업(clearResources)을 수행함
    fun logout() {
        coroutineScope.launch {
            try {
                // If refreshCategories throws, authRepository.logout is skipped, but the finally
                // block still runs.
                notificationRepository.refreshCategories()
                authRepository.logout()
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                clearResources()
                // Emitted only after clearResources finishes, so observers already see cleared
                // data when the state changes.
                dispatcher.emit(AuthAction.ChangeState(AuthState.NotLoggedIn))
            }
        }
    }
}
