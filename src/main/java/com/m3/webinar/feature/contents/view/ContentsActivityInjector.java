package com.m3.webinar.feature.contents.view;

/**
 * ContentsActivityBase casts its component to this type, so that object must implement it.
 */
public interface ContentsActivityInjector {
  void inject(ContentsActivity contentsActivity);
}
