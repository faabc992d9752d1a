/*
 * Static setters for ActionHistoryActivity's navigator and clock; each assigns its argument
 * directly, with no null check, in whatever order called.
 */
package com.m3.webinar.feature.action_history.view;

import app.core.Clock;
import app.history.HistoryNavigation;

public final class ActionHistoryActivityMembers {
    public static void injectNavigator(ActionHistoryActivity instance, HistoryNavigation presenter) {
        instance.navigator = presenter;
    }

    public static void injectClock(ActionHistoryActivity instance, Clock clock) {
        instance.clock = clock;
    }
}
