/*
 * Cast target for the component; injectFragment calls its single method at most once.
 */
package com.m3.webinar.feature.vod.view;

/**
 * The component is cast to this type to inject VodFragment.
 */
public interface VodFragmentEntryPoint {
  void inject(VodFragment fragment);
}
