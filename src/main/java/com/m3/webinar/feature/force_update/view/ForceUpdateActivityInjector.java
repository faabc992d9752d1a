package com.m3.webinar.feature.force_update.view;

/**
 * ForceUpdateActivityBase casts the result of f() to this type, so that object must implement it.
 */
public interface ForceUpdateActivityInjector {
  void inject(ForceUpdateActivity forceUpdateActivity);
}
