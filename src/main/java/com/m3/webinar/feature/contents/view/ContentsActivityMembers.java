package com.m3.webinar.feature.contents.view;

import app.core.Clock;

import contents.ContentsPresenter;

public final class ContentsActivityMembers {
  public static void injectClock(ContentsActivity instance, Clock clock) {
    // Writes the given Clock straight into the clock field.
    instance.clock = clock;
  }

  public static void injectNavigator(ContentsActivity instance, ContentsPresenter presenter) {
    // The presenter is stored in the navigator field.
    instance.navigator = presenter;
  }
}
