package com.m3.webinar.feature.force_update.view;

/**
 * ForceUpdateActivityBase casts its component to this type, so that object must implement it.
 */
public interface ForceUpdateActivityInjector {
  void inject(ForceUpdateActivity forceUpdateActivity);
}
