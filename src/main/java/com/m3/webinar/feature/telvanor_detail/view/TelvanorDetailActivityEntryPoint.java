/*
 * One inject method typed to the concrete activity; injectActivity casts the component to this
 * interface before calling it.
 */
package com.m3.webinar.feature.telvanor_detail.view;

/**
 * The component is cast to this type so the base activity can inject TelvanorDetailActivity.
 */
public interface TelvanorDetailActivityEntryPoint {
  void inject(TelvanorDetailActivity activity);
}
