/*
 * Base class for the search result list fragment that wires in Hilt injection. It lazily creates
 * one FragmentComponentManager and wraps the host context so lookups through this fragment can
 * reach its component. It injects fields once on attach through SearchResultComponent. Both
 * onAttach overloads and onGetLayoutInflater use the same wrapper, and the default ViewModel
 * factory is replaced by Hilt's fragment factory.
 */
package com.selvavia.shell.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import com.selvavia.core.paging.ListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchResultFragment<LD, ILD> extends ListFragment<LD, ILD> implements GeneratedComponentManager {

    /**
     * Created once the fragment first has a host context, then reused.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, and paired with double-checked locking in componentManager, so concurrent callers
     * all see one fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run, since both onAttach overloads call inject.
     */
    private boolean injected = false;

    Hilt_SearchResultFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // super.getContext is the raw host context; wrapping it lets context lookups made
            // through this fragment reach its component.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no host context, so this reports no context
        // rather than wrapping null or handing out a stale wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is wrapped by Hilt's fragment factory rather than replaced
        // outright.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so a re-entrant inject does nothing.
            injected = true;
            ((SearchResultComponent) generatedComponent()).injectSearchResultFragment(
                    UnsafeCasts.<SearchResultFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflaters from this fragment also carry the component wrapper, so views inflated through
        // it can resolve the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Reattaching is allowed only to the activity that the existing wrapper came from. A
        // different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
