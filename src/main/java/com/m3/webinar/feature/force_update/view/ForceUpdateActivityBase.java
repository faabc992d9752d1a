/*
 * Sets up dependency injection and ViewModel support for a force-update AppCompatActivity through
 * a lazily built ActivityComponentManager. Each constructor registers a context-available
 * listener, and its callback runs inject() once. inject() casts the component to
 * ForceUpdateActivityInjector and hands it this instance. After super.onCreate, the manager's
 * SavedStateHandleHolder is stored and, when invalid, given the default creation extras. onDestroy
 * clears the holder, and getDefaultViewModelProviderFactory layers the Hilt activity factory over
 * the superclass factory.
 */
package com.m3.webinar.feature.force_update.view;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ForceUpdateActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the first, unlocked null check in getComponentManager never sees a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder activityComponentHolder;

  /**
   * Makes inject() a one-shot, so later context-available callbacks leave the fields as they are.
   */
  private boolean injected = false;

  ForceUpdateActivityBase() {
    // Without this registration inject() would never be called for the instance.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setupComponent() {
    // Kept so onDestroy can call clear() on it; it stays null until onCreate reaches this point.
    activityComponentHolder = getComponentManager().getSavedStateHandleHolder();
    if (activityComponentHolder.isInvalid()) {
      // Only an invalid holder receives extras, and a valid one keeps its own.
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Lazily creates the component manager, guarded by double-checked locking. */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked while holding the lock, so a thread that waited on it reuses the manager
        // another thread just made.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager for this activity. */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast fails with ClassCastException if the component does not implement
   * ForceUpdateActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ForceUpdateActivityInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives the helper both this activity and the superclass factory, so the result is built on
    // top of the default one.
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
    // Null when setupComponent never ran for this instance.
    if (activityComponentHolder != null) {
      activityComponentHolder.clear();
    }
  }

  ForceUpdateActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // Forwards the layout id and then registers the listener, exactly like the no-arg constructor.
    registerContextListener();
  }
}
