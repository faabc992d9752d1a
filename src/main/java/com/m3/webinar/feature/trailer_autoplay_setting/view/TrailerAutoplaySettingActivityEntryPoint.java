/*
 * Lets the component from generatedComponent inject a TrailerAutoplaySettingActivity.
 */
package com.m3.webinar.feature.trailer_autoplay_setting.view;

public interface TrailerAutoplaySettingActivityEntryPoint {
  void inject(TrailerAutoplaySettingActivity activity);
}
