/*
 * Sets ContactActivity's navigator field to the given ActivityHandler by direct assignment,
 * without checks.
 */
package com.m3.webinar.feature.contact.view;

import app.activity.callback.ActivityHandler;

public final class ContactActivityFieldInjector {
    public static void injectField(ContactActivity activity, ActivityHandler navigator) {
        activity.navigator = navigator;
    }
}
