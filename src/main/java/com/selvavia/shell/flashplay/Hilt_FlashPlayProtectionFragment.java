/*
 * Base class that attaches a FlashPlayProtectionFragment to its fragment component and injects it
 * once. Both onAttach overloads wrap the host context in a component-aware ContextWrapper and then
 * call inject. inject casts generatedComponent, backed by the lazily built componentManager, to
 * FlashPlayProtectionFragmentInjector and passes this, assumed to be a
 * FlashPlayProtectionFragment. getContext, onGetLayoutInflater and the default ViewModel factory
 * also go through the component, so inflated views and Hilt view models resolve against it.
 */
package com.selvavia.shell.flashplay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.main.CommonBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlashPlayProtectionFragment<VB extends ViewBinding, VM> extends CommonBindingFragment<VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;

    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag keeps the entry point from running twice
     * on one instance.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext(), the raw host context, because calling the overridden
            // getContext here would recurse back into this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @return The component managing injections inside of this fragment
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null whenever there is no base context, so a wrapper is never built around a
        // missing base context and a stale one is never handed out.
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Injects this fragment's members once through the generated entry point.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second or re-entrant call skips injection even if the
            // first injection threw.
            injected = true;
            FlashPlayProtectionFragmentInjector injector = (FlashPlayProtectionFragmentInjector) generatedComponent();
            injector.inject(UnsafeCasts.<FlashPlayProtectionFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext() is non-null when the wrapper is
        // built.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked first check avoids locking once the manager exists, and the second check
        // under the lock stops two first callers from each creating a manager.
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
     * Fails when the fragment is attached again to a different activity, since retained
     * Hilt fragments are not supported.
     */
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Example: attached to activity A, then attached again to activity B, the old wrapper
        // still resolves to A, so checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        inject();
    }
}
