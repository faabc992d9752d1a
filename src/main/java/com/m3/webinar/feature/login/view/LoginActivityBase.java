package com.m3.webinar.feature.login.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class LoginActivityBase extends AppCompatActivity implements X8.b_2 {
  /**
   * Must stay volatile, or the unlocked first read in getComponentManager could see a partly built
   * object.
   */
  private volatile U8.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private U8.g_2 activityComponentHolder;

  /**
   * Set before the injector call, so inject() does its work at most once per instance whichever
   * path calls it first.
   */
  private boolean injected = false;

  LoginActivityBase() {
    // Both constructors register the listener, so injection is wired whichever constructor runs.
    registerContextListener();
  }

  private void registerContextListener() {
    U(new e.b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Kept so onDestroy can call a() on it; it stays null until onCreate reaches this point.
    activityComponentHolder = getComponentManager().b();
    if ((activityComponentHolder).b()) {
      activityComponentHolder.c(j());
    }
  }

  /** Lazily creates the component manager, guarded by double-checked locking. */
  public final U8.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager for this activity. */
  protected U8.a_2 createComponentManager() {
    return new U8.a_2(this);
  }

  /**
   * The cast fails with ClassCastException if the object from f() does not implement
   * LoginActivityInjector.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivityInjector) f()).injectLoginActivity((LoginActivity) X8.d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory i() {
    return T8.a_2.a(this, super.i());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when injectIfNeeded never ran for this instance.
    if (activityComponentHolder != null) {
      activityComponentHolder.a();
    }
  }

  LoginActivityBase(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }
}
