/*
 * A context listener injects WebActivity's fields through the entry point, using a component
 * manager that is created lazily and at most once. The same manager supplies the saved-state
 * holder and backs the view model factory. The constructors register the listener; onCreate then
 * gives the holder creation extras when it needs them, and onDestroy clears it.
 */
package com.m3.webinar.feature.web.view;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects WebActivity once a context is available, and supplies view model factories
 * and saved-state extras from the activity component.
 */
public abstract class HiltWebActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Saved state handle holder obtained from the component manager
    private SavedStateHandleHolder retainedComponentHolder;

    // Lazily created component manager
    private volatile ActivityComponentManager componentManager;

    // Used to ensure lazy component retrieval is thread safe.
    private final Object componentLock = new Object();

    // Ensures injection runs only once.
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    HiltWebActivity() {
        super();
        // The listener fires during super.onCreate, so fields are set before the subclass's own
        // onCreate body runs.
        registerContextListener();
    }

    /**
     * Same as the no-argument constructor apart from passing the layout id up to
     * AppCompatActivity.
     */
    HiltWebActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The context passed in is not used; the component is reached through
                // getComponentManager.
                injectActivity();
            }
        });
    }

    private void setupComponent() {
        // Extras are supplied only when the holder reports itself invalid; a valid holder keeps
        // what it has.
        retainedComponentHolder = getComponentManager().getSavedStateHandleHolder();
        if (retainedComponentHolder.isInvalid()) {
            retainedComponentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and createComponentManager runs at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable; called at most once, under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        // Ties the manager to this activity instance, so a recreated activity gets a fresh
        // manager.
        return new ActivityComponentManager(this);
    }

    /**
     * The component must implement WebActivityEntryPoint for the cast below to succeed, and the
     * instance is handed over as a WebActivity.
     */
    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject, so a repeated or re-entrant call never injects twice.
            injected = true;
            ((WebActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<WebActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Every call goes through getComponentManager, so the first caller triggers the manager's
        // creation.
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform's own factory is passed in as the delegate that the Hilt factory builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, by which point the context listener has already triggered
        // injection.
        setupComponent();
    }

    @Override
    protected void onDestroy() {
        // The holder is cleared only after super.onDestroy, so the superclass teardown still sees
        // it intact.
        super.onDestroy();
        // Null if the activity is destroyed before setupComponent assigned the holder.
        if (retainedComponentHolder != null) {
            retainedComponentHolder.clear();
        }
    }
}
