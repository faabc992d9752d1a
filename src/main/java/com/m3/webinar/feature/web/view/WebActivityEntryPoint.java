/*
 * Cast target in injectActivity; its one method receives the concrete WebActivity.
 */
package com.m3.webinar.feature.web.view;

/**
 * The component is cast to this type so the base activity can inject WebActivity.
 */
public interface WebActivityEntryPoint {
  void inject(WebActivity activity);
}
