package com.m3.webinar.feature.html_content.view;

/**
 * HTMLContentActivityBase casts the result of f() to this type, so that object must implement it.
 */
public interface HTMLContentActivityInjector {
  void inject(HTMLContentActivity hTMLContentActivity);
}
