package com.m3.webinar.feature.m3tv.view;

/**
 * M3tvFragmentBase casts its component to this type, so that object must implement it.
 */
public interface M3tvFragmentInjector {
  void inject(M3tvFragment m3tvFragment);
}
