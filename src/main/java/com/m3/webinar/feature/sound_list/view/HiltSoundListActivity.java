/*
 * Hooks Hilt injection into SoundListActivity's lifecycle. Both constructors register a
 * context-available listener that calls injectActivity. That method gets the component from the
 * lazily built ActivityComponentManager and injects through SoundListActivityEntryPoint. onCreate
 * takes the manager's SavedStateHandleHolder, onDestroy clears it, and the default ViewModel
 * factory is routed through Hilt.
 */
package com.m3.webinar.feature.sound_list.view;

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

public abstract class HiltSoundListActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Saved state handle holder obtained from the component manager
    private SavedStateHandleHolder retainedComponentHolder;

    // Lazily created component manager
    private volatile ActivityComponentManager componentManager;

    // Used to ensure lazy component retrieval is thread safe.
    private final Object componentLock = new Object();

    // Ensures injection runs only once.
    private boolean injected = false;

    HiltSoundListActivity() {
        super();
        registerContextListener();
    }

    HiltSoundListActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    /**
     * Called from the constructors so the listener exists before onCreate; ComponentActivity fires
     * it at the start of its onCreate, so fields are injected before subclass code after
     * super.onCreate runs.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Must run after super.onCreate; extras are set only when the holder reports invalid,
     * otherwise the holder is kept unchanged.
     */
    private void setupComponent() {
        retainedComponentHolder = getComponentManager().getSavedStateHandleHolder();
        if (retainedComponentHolder.isInvalid()) {
            retainedComponentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read skips the lock once the manager exists; the second check under
        // componentLock keeps two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Set before inject runs, so an inject that throws is not retried; the cast relies on
            // this object being a SoundListActivity.
            injected = true;
            ((SoundListActivityEntryPoint) generatedComponent()).inject(UnsafeCasts.<SoundListActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if setupComponent never ran.
        if (retainedComponentHolder != null) {
            retainedComponentHolder.clear();
        }
    }
}
