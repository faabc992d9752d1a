package di;

import announcement.AnnouncementActionCreator;
import app.campaign.model.CampaignActionCreator;
import app.notification.NotificationActionCreator;
import app.notification.settings.SettingActionCreator;
import app.user.UserStore;
import appsflyer.AppsFlyerTracker;
import auth.AuthActionCreator;
import com.m3.webinar.App;
import dagger.Lazy;
import deeplink.UrlSchemeActionCreator;
import kotlinx.coroutines.CoroutineScope;
import web.cookie.CookieManagerBase;

/**
 * Writes App's injected fields (what Dagger generates as App_MembersInjector).
 */
public final class AppInjector {
    public static void injectCookieManager(App instance, CookieManagerBase cookieManager) {
        instance.cookieManager = cookieManager;
    }

    public static void injectUserStore(App instance, UserStore userStore) {
        instance.userStore = userStore;
    }

    public static void injectUrlSchemeActionCreator(App instance, Lazy<UrlSchemeActionCreator> urlSchemeActionCreator) {
        instance.urlSchemeActionCreator = urlSchemeActionCreator;
    }

    public static void injectAppsFlyer(App instance, AppsFlyerTracker appsFlyer) {
        instance.appsFlyer = appsFlyer;
    }

    public static void injectCoroutineScope(App instance, CoroutineScope coroutineScope) {
        instance.coroutineScope = coroutineScope;
    }

    public static void injectAnnouncementActionCreator(App instance, Lazy<AnnouncementActionCreator> creator) {
        instance.announcementActionCreator = creator;
    }

    public static void injectAuthActionCreator(App instance, Lazy<AuthActionCreator> creator) {
        instance.authActionCreator = creator;
    }

    public static void injectCampaignActionCreator(App instance, Lazy<CampaignActionCreator> creator) {
        instance.campaignActionCreator = creator;
    }

    public static void injectNotificationActionCreator(App instance, Lazy<NotificationActionCreator> creator) {
        instance.notificationActionCreator = creator;
    }

    public static void injectSettingActionCreator(App instance, Lazy<SettingActionCreator> creator) {
        instance.settingActionCreator = creator;
    }
}
