/*
 * Injects RecommendPageFragment through Hilt. When the fragment attaches, it wraps the host
 * context, lazily builds a fragment component manager, and has the generated component inject the
 * concrete fragment at most once per instance. getContext, the onAttach overloads and
 * initializeComponentContext share one context wrapper. Layout inflaters are built over their own
 * wrapper, so inflated views resolve against this fragment's injection scope. View models come
 * from a Hilt factory layered over the fragment's default factory.
 */
package com.selvavia.shell.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.selvavia.shell.homepage.BaseHomePageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RecommendPageFragment extends BaseHomePageFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context. It is null until the first attach or the first getContext
     * call with a host present, and is reused after that.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag is what keeps injection to a single pass.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    private void initializeComponentContext() {
        // Only the first call builds a wrapper. Later calls keep it even if super.getContext() has
        // changed since.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when there is no host context and no wrapper was ever built. After
        // detach the old wrapper is still returned, because componentContext is never cleared.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the inject call, so a second onAttach arriving during injection
        // returns early instead of injecting twice.
        this.injected = true;
        ((RecommendPageFragmentComponent) generatedComponent()).inject((RecommendPageFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater gets its own wrapper over the inflater's context rather than
        // componentContext, and a new one is made on each call.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field. The fast path skips the lock once a
        // manager exists, and the second check inside stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper already exists but was built on a different activity than the one
        // now attaching. The first attach, where the wrapper is null, always passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
