/*
 * Three static setters that write the web screen's dependencies straight into its fields, so those
 * fields must stay non-private.
 */
package com.m3.webinar.feature.web.view;

import utils.DownloadRequester;
import web.cookie.CookieManagerBase;
import webfeature.WebNavigator;

public final class WebActivityFieldInjector {
    public static void injectNavigator(WebActivity activity, WebNavigator navigator) {
        // Typed as the plain WebNavigator, without the calendar call that the detail screen's
        // navigator adds.
        activity.navigator = navigator;
    }

    public static void injectCookieManager(WebActivity activity, CookieManagerBase cookieManager) {
        activity.cookieManager = cookieManager;
    }

    public static void injectContentDownloader(WebActivity activity, DownloadRequester contentDownloader) {
        activity.contentDownloader = contentDownloader;
    }
}
