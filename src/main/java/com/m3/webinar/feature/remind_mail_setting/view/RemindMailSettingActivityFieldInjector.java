/*
 * Writes the given ActivityCallback into the activity's navigator field, which therefore cannot be
 * private.
 */
package com.m3.webinar.feature.remind_mail_setting.view;

import app.listeners.ActivityCallback;

public final class RemindMailSettingActivityFieldInjector {
    public static void injectField(RemindMailSettingActivity activity, ActivityCallback navigator) {
        activity.navigator = navigator;
    }
}
