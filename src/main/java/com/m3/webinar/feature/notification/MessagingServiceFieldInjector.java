/*
 * Static setters that write the messaging service's dependencies straight into its fields, one
 * setter per field, so those fields cannot be private.
 */
package com.m3.webinar.feature.notification;

import app.notification.NotificationRepository;
import app.push.MainIntentProvider;

public final class MessagingServiceFieldInjector {
    public static void injectNotificationRepository(M3WebinarMessagingService service, NotificationRepository repository) {
        // Stores the reference exactly as given; no null check is made here.
        service.notificationRepository = repository;
    }

    /**
     * The service component's helper is what builds the intent a tapped notification opens.
     */
    public static void injectNotificationNavigator(M3WebinarMessagingService service, MainIntentProvider navigator) {
        service.notificationNavigator = navigator;
    }
}
