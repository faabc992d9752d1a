package com.m3.webinar.feature.html_content.view;

/**
 * HTMLContentActivityBase casts its component to this type, so that object must implement it.
 */
public interface HTMLContentActivityInjector {
  void inject(HTMLContentActivity hTMLContentActivity);
}
