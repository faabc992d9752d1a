/*
 * Stores the given Navigator in SettingActivity's navigator field, which cannot be private.
 */
package com.m3.webinar.feature.setting.view;

import navigation.Navigator;

public final class SettingActivityFieldInjector {
    public static void injectField(SettingActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }
}
