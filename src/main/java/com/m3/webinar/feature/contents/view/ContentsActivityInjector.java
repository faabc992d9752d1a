package com.m3.webinar.feature.contents.view;

/**
 * ContentsActivityBase casts the result of f() to this type, so that object must implement it.
 */
public interface ContentsActivityInjector {
  void inject(ContentsActivity contentsActivity);
}
