package com.m3.webinar.feature.login.view;

/**
 * LoginActivityBase casts its component to this type, so that object must implement it.
 */
public interface LoginActivityInjector {
  void inject(LoginActivity loginActivity);
}
