package com.m3.webinar.feature.m3tv.view;

import U8.f_2;

import X8.b_2;
import X8.c_2;
import X8.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class M3tvFragmentBase extends Fragment implements b_2 {
  private ContextWrapper contextWrapper;

  /**
   * Recorded together with the wrapper, from the same super.A() value, and never updated
   * afterwards.
   */
  private boolean hasParentContext = false;

  /**
   * Must stay volatile, or the unlocked first read in getComponentManager could see a partly built
   * object.
   */
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call; v0 and w0 both call inject(), so this flag makes the later call
   * do nothing.
   */
  private boolean injected = false;

  M3tvFragmentBase() {
  }

  M3tvFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once, so later calls keep the first wrapper even if super.A() changes.
      contextWrapper = f_2.b(super.A(), this);
      hasParentContext = Q8.a_2.a(super.A());
    }
  }

  @Override
  public Context A() {
    // Returns null when super.A() is null and hasParentContext is false, which includes every call
    // before the wrapper exists.
    if (super.A() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater I0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.I0(savedInstanceState);
    // Returns a clone bound to the context from f_2.c, leaving the superclass inflater unchanged.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  /** Lazily creates the component manager, guarded by double-checked locking. */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager for this fragment. */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((M3tvFragmentInjector) f()).injectM3tvFragment((M3tvFragment) d_2.a(this));
    }
  }

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory i() {
    return T8.a_2.b(this, super.i());
  }

  @Override
  public void v0(Activity activity) {
    super.v0(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes only when no wrapper exists yet or f_2.d gives back this same activity; otherwise
    // c_2.c gets false with this message.
    c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void w0(Context context) {
    super.w0(context);
    ensureContextWrapper();
    inject();
  }
}
