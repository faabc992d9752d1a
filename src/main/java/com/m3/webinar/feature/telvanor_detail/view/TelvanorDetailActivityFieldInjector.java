/*
 * Four static setters, one per dependency, each storing its argument directly in the matching
 * activity field. Because the writes are direct, navigator, cookieManager, contentDownloader and
 * clock must stay visible to this package.
 */
package com.m3.webinar.feature.telvanor_detail.view;

import app.core.Clock;
import com.m3.webinar.feature.telvanor_detail.Navigator;
import utils.DownloadRequester;
import web.cookie.CookieManagerBase;

public final class TelvanorDetailActivityFieldInjector {
    public static void injectNavigator(TelvanorDetailActivity activity, Navigator navigator) {
        // The navigator is the detail screen's own type, which adds the calendar call to
        // WebNavigator.
        activity.navigator = navigator;
    }

    public static void injectCookieManager(TelvanorDetailActivity activity, CookieManagerBase cookieManager) {
        activity.cookieManager = cookieManager;
    }

    public static void injectContentDownloader(TelvanorDetailActivity activity, DownloadRequester contentDownloader) {
        activity.contentDownloader = contentDownloader;
    }

    public static void injectClock(TelvanorDetailActivity activity, Clock clock) {
        activity.clock = clock;
    }
}
