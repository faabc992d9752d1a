package com.m3.webinar.feature.m3tv.view;

import app.core.Clock;
import app.link.UrlOpener;

public final class M3tvFragmentMembers {
  public static void setViewModelFactory(M3tvFragment instance, Clock mediator) {
    // Despite the method name, the Clock is stored in the mediator field.
    instance.mediator = mediator;
  }

  public static void setPresenter(M3tvFragment instance, UrlOpener presenter) {
    // The UrlOpener is stored in the navigator field.
    instance.navigator = presenter;
  }
}
