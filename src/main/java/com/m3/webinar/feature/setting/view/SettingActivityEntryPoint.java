/*
 * Lets the component from generatedComponent inject a SettingActivity.
 */
package com.m3.webinar.feature.setting.view;

public interface SettingActivityEntryPoint {
  void inject(SettingActivity activity);
}
