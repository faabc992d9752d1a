package com.m3.webinar.feature.home.view;

import app.core.Clock;
import app.webinar.menu.ActivityActions;

public final class HomeFragmentMembers {
  public static void setViewModelFactory(HomeFragment instance, Clock viewModelFactory) {
    // Writes the given Clock straight into the viewModelFactory field.
    instance.clock = viewModelFactory;
  }

  public static void setPresenter(HomeFragment instance, ActivityActions presenter) {
    // The presenter is stored in the navigator field.
    instance.navigator = presenter;
  }
}
