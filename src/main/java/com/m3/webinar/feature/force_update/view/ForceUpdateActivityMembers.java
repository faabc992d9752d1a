/*
 * Assigns the given ActivityUrlOpener straight to a ForceUpdateActivity's navigator field.
 */
package com.m3.webinar.feature.force_update.view;

import app.ui.activity.ActivityUrlOpener;

public final class ForceUpdateActivityMembers {
  public static void injectNavigator(ForceUpdateActivity instance, ActivityUrlOpener presenter) {
    instance.navigator = presenter;
  }
}
