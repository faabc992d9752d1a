/*
 * Base fragment that injects CampaignFragment's members and gives it a context and layout inflater
 * wrapped by the fragment component manager. Both onAttach overloads build the context wrapper and
 * inject, each guarded by a field so the work happens once. getContext hands out that same
 * wrapper, while onGetLayoutInflater makes a fresh one per inflater. The component manager is
 * built lazily under a lock, and the view model factory goes through it.
 */
package com.m3.webinar.feature.campaign.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects CampaignFragment on attach and hands out a context and inflater wrapped by the fragment
 * component manager.
 */
public abstract class HiltCampaignFragment extends Fragment implements GeneratedComponentManager<Object> {
    // Lazily created component manager
    private volatile FragmentComponentManager componentManager;

    /**
     * Built on first need and never reset, so after a detach it still wraps the first context.
     */
    private ContextWrapper componentContext;

    /**
     * Set from isFragmentGetContextFixDisabled; when true, getContext keeps returning the cached
     * wrapper after super.getContext() becomes null.
     */
    private boolean disableGetContextFix = false;

    // Used to ensure lazy component retrieval is thread safe.
    private final Object componentLock = new Object();

    // Ensures injection runs only once.
    private boolean injected = false;

    /**
     * No listener here: injection is driven by onAttach rather than by construction.
     */
    HiltCampaignFragment() {
        super();
    }

    HiltCampaignFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void injectContext() {
        // The wrapper is built once and keeps its first base context, which is why
        // onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only when the wrapper is built, so it can be true only once
            // componentContext exists; getContext's detached path therefore never wraps a null
            // context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // A detached fragment reports null, as a plain Fragment does, unless disableGetContextFix is
        // set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Example: attached, super's context is the host activity and the cached wrapper around it
        // is returned; detached with the flag false, the check above returns null first.
        injectContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call builds a new wrapper around this inflater, unlike getContext's single cached
        // one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-wrapped context rather than the bare
        // inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field; the manager is created at most once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * injected is never reset, so a fragment attached again after a detach is not injected twice;
     * onAttach's checkState requires that it be the same activity.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((CampaignFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<CampaignFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // viewModels() in CampaignFragment uses this factory, so its view models are built through
        // the component, with the superclass factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment reattached to a different activity would keep a wrapper around the old one;
        // this check throws instead.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        // The check runs before injectContext, so on a first attach componentContext is still null
        // and passes; any later attach must find the same activity inside the wrapper.
        injectContext();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment's onAttach(Context) also calls onAttach(Activity), so both overloads run; the
        // injected flag stops the second injection.
        injectContext();
        injectFragment();
    }
}
