package com.m3.webinar.feature.contents.view;

import app.core.Clock;

import contents.ContentsPresenter;

public final class ContentsActivityMembers {
  public static void setViewModelFactory(ContentsActivity instance, Clock viewModelFactory) {
    // Writes the given Clock straight into the viewModelFactory field.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setPresenter(ContentsActivity instance, ContentsPresenter presenter) {
    // The presenter is stored in the navigator field.
    instance.navigator = presenter;
  }
}
