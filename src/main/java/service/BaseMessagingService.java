/*
 * Gives the push service its dependencies. onCreate first asks the lazily built service component
 * for the entry point and injects the concrete service, and only then lets the Firebase service
 * start. The component manager is created once under double-checked locking, and injection runs at
 * most once per instance.
 */
package service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.m3.webinar.feature.notification.M3WebinarMessagingService;
import com.m3.webinar.feature.notification.M3WebinarMessagingServiceEntryPoint;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the push service from the service component before its own onCreate work.
 */
public abstract class BaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    // Lazily created component manager
    private volatile ServiceComponentManager componentManager;

    // Used to ensure lazy component retrieval is thread safe.
    private final Object componentLock = new Object();

    // Ensures injection runs only once.
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so the injected members are ready before the base
        // service's own start-up runs.
        injectService();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The volatile field and this second null check stop two threads from building two
                // managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectService() {
        if (!injected) {
            // The flag is set before the inject call, so any later call skips it.
            injected = true;
            ((M3WebinarMessagingServiceEntryPoint) generatedComponent()).inject(UnsafeCasts.<M3WebinarMessagingService>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
