/*
 * Gives an AppCompatActivity subclass its dependency injection and ViewModel setup through a
 * lazily built ActivityComponentManager. Both constructors register a context-available listener
 * whose callback calls inject(), which casts the component to ContentsActivityInjector and fills
 * in the subclass once. onCreate takes the manager's SavedStateHandleHolder and hands it the
 * default creation extras when it is invalid, and onDestroy clears that holder.
 * getDefaultViewModelProviderFactory wraps the superclass factory with the Hilt activity factory
 * helper.
 */
package com.m3.webinar.feature.contents.view;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class ContentsActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder activityComponentHolder;

  /**
   * Set before the injector call, so a repeated context-available callback does nothing.
   */
  private boolean injected = false;

  ContentsActivityBase() {
    // Injection depends on this listener, so each constructor must register it.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
      // A holder that is still valid keeps the extras it already has.
      activityComponentHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  /** Lazily creates the component manager, guarded by double-checked locking. */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock, so two threads that both saw null create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager for this activity. */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * The cast fails with ClassCastException if the component does not implement
   * ContentsActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ContentsActivityInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in along with this activity, so the returned factory builds
    // on the default one.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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

  ContentsActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    // Registers the same listener as the no-arg constructor, after passing the layout id to
    // AppCompatActivity.
    registerContextListener();
  }
}
