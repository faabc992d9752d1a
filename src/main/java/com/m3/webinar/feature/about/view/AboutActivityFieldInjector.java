package com.m3.webinar.feature.about.view;

import app.about.LicenseAndPolicyNavigation;

public final class AboutActivityFieldInjector {
    public static void injectField(AboutActivity activity, LicenseAndPolicyNavigation navigator) {
        activity.navigator = navigator;
    }
}
