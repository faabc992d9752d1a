/*
 * HiltActionHistoryActivity calls inject at most once, guarded by its injected flag.
 */
package com.m3.webinar.feature.action_history.view;

/**
 * The component is cast to this type so the base activity can inject ActionHistoryActivity.
 */
public interface ActionHistoryActivityEntryPoint {
  void inject(ActionHistoryActivity activity);
}
