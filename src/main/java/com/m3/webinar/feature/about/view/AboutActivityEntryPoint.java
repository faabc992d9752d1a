package com.m3.webinar.feature.about.view;

/**
 * The component is cast to this type so the base activity can inject AboutActivity.
 */
public interface AboutActivityEntryPoint {
  void inject(AboutActivity activity);
}
