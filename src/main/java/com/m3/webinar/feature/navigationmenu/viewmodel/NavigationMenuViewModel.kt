/*
 * Turns navigation-menu clicks into one-shot actions for the screen and records each click through
 * the eop repository. Each onClick method launches in viewModelScope to emit its own action onto a
 * shared flow, which the view collects through actions. All of them except logout then emit
 * MenuDismissed. Separately, each one submits a request built by eopFactory. userState passes the
 * store's user flow through unchanged, and refreshAuthState hands off to the auth action creator.
 */
package com.m3.webinar.feature.navigationmenu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthActionCreator
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import user.User
import user.UserStore

class NavigationMenuViewModel(
    userStore: UserStore,
    private val authActionCreator: AuthActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {

    /**
     * Exposes the store's flow as it is, with no caching or mapping in this class.
     */
    val userState: Flow<User> = userStore.users()

    /**
     * With default settings there is no replay or buffer. So emit suspends until every current
     * collector takes the value, and any value emitted while nothing collects is dropped.
     */
    private val mutableActions = MutableSharedFlow<MenuAction>()
    val actions: Flow<MenuAction> = mutableActions

    sealed class MenuAction {
        object SettingMenuAction : MenuAction()
        object AttentionMenuAction : MenuAction()
        object QuestionMenuAction : MenuAction()
        object ContactMenuAction : MenuAction()
        object M3comAppMenuAction : MenuAction()
        object TodoPlusAppMenuAction : MenuAction()
        object AboutMenuAction : MenuAction()
        object LogoutMenuAction : MenuAction()
        object MenuDismissed : MenuAction()
    }

    fun refreshAuthState() {
        authActionCreator.refresh()
    }

    // Setting
    fun onClickSetting() {
        // Emitting both values inside one coroutine keeps the item action ahead of MenuDismissed
        // for each collector.
        viewModelScope.launch {
            mutableActions.emit(MenuAction.SettingMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        // Because it is launched in GlobalScope, the submission is not cancelled when
        // viewModelScope is cleared and can finish after this screen is gone. It runs apart from
        // the emits above, with no order between them.
        GlobalScope.launch { eopRepository.submit(eopFactory.settingRequest()) }
    }

    // Attention
    fun onClickAttention() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.AttentionMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.attentionRequest()) }
    }

    // 質問
    fun onClickQuestion() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.QuestionMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.questionRequest()) }
    }

    // Contact
    fun onClickContact() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.ContactMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.contactRequest()) }
    }

    fun onClickM3comApp() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.M3comAppMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.m3comAppRequest()) }
    }

    fun onClickTodoPlusApp() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.TodoPlusAppMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.todoPlusAppRequest()) }
    }

    // このアプリについて
    fun onClickAbout() {
        viewModelScope.launch {
            mutableActions.emit(MenuAction.AboutMenuAction)
            mutableActions.emit(MenuAction.MenuDismissed)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.aboutRequest()) }
    }

    // ログアウト
    fun onClickLogout() {
        // Unlike the other menu items, no MenuDismissed is emitted here.
        viewModelScope.launch {
            mutableActions.emit(MenuAction.LogoutMenuAction)
        }
        GlobalScope.launch { eopRepository.submit(eopFactory.logoutRequest()) }
    }

    /**
     * Sends only the resume request and emits nothing on actions.
     */
    fun onResume() {
        GlobalScope.launch { eopRepository.submit(eopFactory.resumeRequest()) }
    }
}
