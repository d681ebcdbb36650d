/*
 * Base class for the loading fragment that connects Hilt to a binding fragment with a fixed
 * FragmentLoadingBinding type. It lazily builds a single component manager and wraps the host
 * context through it. It injects fields the first time either onAttach overload runs. Inflaters
 * and getContext expose component-aware contexts, and ViewModel creation goes through Hilt's
 * default fragment factory.
 */
package com.selvavia.shell.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.selvavia.shell.databinding.FragmentLoadingBinding;

import com.selvavia.shell.main.CommonBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoadingFragment extends
        CommonBindingFragment<FragmentLoadingBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until first needed after attach; kept afterwards so getContext returns one stable
     * wrapper.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * The volatile read plus the synchronized recheck ensure only one manager is created when
     * several threads race on first access.
     */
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

    /**
     * Protected hook for replacing the manager; the lazy getter calls it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The component itself is built and cached by the manager.
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before attach and after detach. Otherwise the same wrapper is always
        // returned.
        if (super.getContext() == null) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    /**
     * No-op once a wrapper exists; mismatched re-attachment is checked in onAttach(Activity).
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marking injected before the call means a second onAttach, or a retry after a thrown
     * injection, does nothing. The cast assumes this object is a LoadingFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoadingFragment_GeneratedInjector) generatedComponent()).injectLoadingFragment(
                    (LoadingFragment) UnsafeCasts.unsafeCast(this));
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
        // Wraps the framework's inflater context each time so inflated views can reach the
        // fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The check passes when no wrapper exists yet, or when the existing wrapper belongs to the
        // same activity. Otherwise it throws IllegalStateException before any rewrap.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
