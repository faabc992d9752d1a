/*
 * Lets the component from generatedComponent inject a SoundListActivity.
 */
package com.m3.webinar.feature.sound_list.view;

public interface SoundListActivityEntryPoint {
  void inject(SoundListActivity activity);
}
