/*
 * Lets the component from generatedComponent inject a RemindMailSettingActivity.
 */
package com.m3.webinar.feature.remind_mail_setting.view;

public interface RemindMailSettingActivityEntryPoint {
  void inject(RemindMailSettingActivity activity);
}
