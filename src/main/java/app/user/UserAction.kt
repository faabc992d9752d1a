/*
 * Dispatcher actions; UserStore takes UpdateUserInfo, where null clears the user.
 */
package app.user

import app.core.Action

sealed class UserAction : Action {
    data class ChangeLoadingStatus(val isLoading: Boolean) : UserAction()
    data class UpdateUserInfo(val userInfo: UserInfo?) : UserAction()
}
