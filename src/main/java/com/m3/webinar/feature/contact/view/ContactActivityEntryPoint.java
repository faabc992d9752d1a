/*
 * HiltContactActivity calls inject once, from its context-available listener.
 */
package com.m3.webinar.feature.contact.view;

/**
 * The component is cast to this type so the base activity can inject ContactActivity.
 */
public interface ContactActivityEntryPoint {
  void inject(ContactActivity activity);
}
