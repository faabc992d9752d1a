package com.m3.webinar.feature.unreserved.view;

import app.activity.ActivityCallbacks;
import app.core.Clock;

public final class UnreservedFragmentFieldInjector {
    /**
     * Each field gets its own setter, so clock and navigator must both stay non-private
     * and package-visible.
     */
    public static void injectClock(UnreservedFragment fragment, Clock clock) {
        fragment.clock = clock;
    }
    public static void injectNavigator(UnreservedFragment fragment, ActivityCallbacks activityCallbacks) {
        fragment.navigator = activityCallbacks;
    }
}
