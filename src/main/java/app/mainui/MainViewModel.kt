/*
 * Routes an incoming launch intent by its source: an AppsFlyer link goes to the tracker, any other
 * URI goes to the scheme handler, and a push notification sends its id once user info is non-null,
 * then opens its URL if one is set.
 */
package app.mainui

import android.content.Intent
import androidx.lifecycle.ViewModel
import analytics.EventTracker
import app.notification.NotificationMessage
import appsflyer.AppsFlyerTracker
import app.user.UserStore
import deeplink.UrlSchemeActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class MainViewModel(
  private val coroutineScope: CoroutineScope,
  private val userStore: UserStore,
  private val urlSchemeActionCreator: UrlSchemeActionCreator,
  private val eopLogger: EventTracker,
  private val appsFlyer: AppsFlyerTracker,
) : ViewModel() {
  
  fun onCreate(
    intent: Intent,
    notificationMessage: NotificationMessage?,
  ) {
    val data = intent.data
    // The AppsFlyer test must come first, since such links also carry data and would otherwise
    // reach the URI branch.
    when {
      // AppsFlyerのディープリンクからの遷移の場合
      data?.getQueryParameter("deep_link_value") != null ||
          data?.host == "demoapp.onelink.example" -> {
        appsFlyer.trackDeepLink(intent)
      }
      // URIからの遷移の場合
      data != null -> {
        urlSchemeActionCreator.handle(data.toString())
      }
      // PUSH通知からの遷移の場合
      notificationMessage != null -> {
        // Only the id send waits inside the launched coroutine, so the notification URL is handled
        // right away.
        coroutineScope.launch {
          // ユーザー情報が取得できるまで待つ
          userStore.userInfoFlow.first { it != null }

          // ExtendTopPageViewイベントを送信する
          eopLogger.sendPushId(notificationMessage.id)
        }

        // PUSH通知に設定されたURLがあれば遷移する
        notificationMessage.url?.let { urlSchemeActionCreator.handle(it) }
      }
    }
  }
}
