/*
 * Declares the one inject call the cast component must answer, typed to the concrete service.
 */
package com.m3.webinar.feature.notification;

/**
 * The service component is cast to this type so the base service can inject M3WebinarMessagingService.
 */
public interface M3WebinarMessagingServiceEntryPoint {
  void inject(M3WebinarMessagingService service);
}
