/*
 * Every field below is lateinit and nothing here assigns it, so onCreate depends on
 * component.inject to set them before use; reading one unset throws
 * UninitializedPropertyAccessException. The action creators are wrapped in Lazy, so each is built
 * only when onCreate calls get, in the order announcement, auth, campaign, notification, settings;
 * the URL scheme handler waits for the first deep link.
 */
package com.m3.webinar

import android.app.Application
import announcement.AnnouncementActionCreator
import app.campaign.model.CampaignActionCreator
import app.core.AppInfo
import app.notification.NotificationActionCreator
import app.notification.settings.SettingActionCreator
import app.user.UserStore
import appsflyer.AppsFlyerTracker
import auth.AuthActionCreator
import dagger.Lazy
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager
import deeplink.UrlSchemeActionCreator
import di.AppComponent
import di.AppComponents
import kotlinx.coroutines.CoroutineScope
import web.cookie.CookieManagerBase

/**
 * The Application: builds the app's object graph (di.AppComponents), holds it for Hilt's runtime
 * managers that the screens' glue asks, injects itself and starts loading the stored state.
 */
class App : Application(), GeneratedComponentManager<Any> {
    lateinit var cookieManager: CookieManagerBase
    lateinit var userStore: UserStore
    lateinit var urlSchemeActionCreator: Lazy<UrlSchemeActionCreator>
    lateinit var appsFlyer: AppsFlyerTracker
    lateinit var coroutineScope: CoroutineScope
    lateinit var announcementActionCreator: Lazy<AnnouncementActionCreator>
    lateinit var authActionCreator: Lazy<AuthActionCreator>
    lateinit var campaignActionCreator: Lazy<CampaignActionCreator>
    lateinit var notificationActionCreator: Lazy<NotificationActionCreator>
    lateinit var settingActionCreator: Lazy<SettingActionCreator>

    /**
     * By lazy, so the graph is built on the first of generatedComponent or onCreate, and only
     * once; Kotlin's default lazy is synchronized.
     */
    private val component: AppComponent by lazy {
        AppComponents.builder().setAppModule(ApplicationContextModule(this)).build()
    }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        // Must come first: every line below reads a field this call sets.
        component.inject(this)
        AppInfo.initialize(this)
        announcementActionCreator.get().loadInitializeData()
        authActionCreator.get().loadInitializeData()
        campaignActionCreator.get().loadInitializeData()
        notificationActionCreator.get().loadInitializeData()
        settingActionCreator.get().loadInitializeData()
        // Registered after the initial loads; each found link value goes to the URL scheme
        // handler.
        appsFlyer.subscribeForDeepLink { urlSchemeActionCreator.get().handle(it) }
    }
}
