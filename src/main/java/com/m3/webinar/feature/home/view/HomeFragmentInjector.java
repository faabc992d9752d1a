package com.m3.webinar.feature.home.view;

/**
 * HomeFragmentBase casts its component to this type, so that object must implement it.
 */
public interface HomeFragmentInjector {
  void inject(HomeFragment homeFragment);
}
