/*
 * Stores the given LoginPresenter directly in a LoginActivity's navigator field.
 */
package com.m3.webinar.feature.login.view;

import login.LoginPresenter;

public final class LoginActivityMembers {
  public static void injectNavigator(LoginActivity instance, LoginPresenter presenter) {
    instance.navigator = presenter;
  }
}
