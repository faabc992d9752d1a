/*
 * Lets the component from generatedComponent inject an UnreservedFragment.
 */
package com.m3.webinar.feature.unreserved.view;

public interface UnreservedFragmentEntryPoint {
  void inject(UnreservedFragment fragment);
}
