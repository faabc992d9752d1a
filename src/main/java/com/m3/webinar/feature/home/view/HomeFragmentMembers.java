package com.m3.webinar.feature.home.view;

import app.core.Clock;
import app.webinar.menu.ActivityActions;

public final class HomeFragmentMembers {
  public static void injectClock(HomeFragment instance, Clock clock) {
    // Writes the given Clock straight into the clock field.
    instance.clock = clock;
  }

  public static void injectNavigator(HomeFragment instance, ActivityActions presenter) {
    // The presenter is stored in the navigator field.
    instance.navigator = presenter;
  }
}
