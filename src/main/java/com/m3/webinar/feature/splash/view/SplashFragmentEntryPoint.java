/*
 * Lets the component from generatedComponent inject a SplashFragment.
 */
package com.m3.webinar.feature.splash.view;

public interface SplashFragmentEntryPoint {
  void inject(SplashFragment fragment);
}
