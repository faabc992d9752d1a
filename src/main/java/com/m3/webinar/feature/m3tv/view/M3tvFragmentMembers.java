package com.m3.webinar.feature.m3tv.view;

import app.core.Clock;
import app.link.UrlOpener;

public final class M3tvFragmentMembers {
  public static void injectClock(M3tvFragment instance, Clock clock) {
    // The Clock is stored in the clock field.
    instance.clock = clock;
  }

  public static void injectNavigator(M3tvFragment instance, UrlOpener presenter) {
    // The UrlOpener is stored in the navigator field.
    instance.navigator = presenter;
  }
}
