/*
 * Hilt base for GameDetailFragment. It lazily creates a FragmentComponentManager, wraps the
 * attached base context and the layout inflater in Hilt component contexts, routes view model
 * creation through Hilt's default factories, and injects the fragment once on attach. inject casts
 * the component to GameDetailComponent and this to GameDetailFragment, so the class only works
 * with that subclass. The component context is built from the base context the first time it is
 * needed after attach, then reused. onAttach(Activity) refuses a second attach from a different
 * activity.
 */
package com.selvavia.shell.gamedetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvavia.core.base.BaseBindingFragment;
import com.selvavia.core.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GameDetailFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingFragment<VB, VM>
    implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile together with the lock gives double-checked locking, so another thread never sees a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes injection happen once, even though both onAttach overloads call inject.
     */
    private boolean injected;

    Hilt_GameDetailFragment(int id) {
        super(id);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        // The wrapper is built once and then kept, even if the base context changes later, which
        // is why onAttach(Activity) checks the activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
        // The first null check avoids the lock once the manager exists; the second stops two
        // threads that both passed the first check from each creating one.
        if (componentManager == null) {
            Object object = componentManagerLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply a different manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Before attach or after detach there is no base context, so this returns null. While
     * attached it returns the Hilt wrapper.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's factory so that Hilt view models are created with injection, while
        // other view models fall back to the parent's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // A second call does nothing, so the fragment is never injected twice.
        if (!injected) {
            injected = true;
            ((GameDetailComponent) generatedComponent()).injectGameDetailFragment((GameDetailFragment) UnsafeCasts.unsafeCast(this));
            return;
        }
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so a base context exists; initializeComponentContext depends on it, and
        // inject depends on the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated by this fragment get a context wrapped for Hilt.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        boolean sameActivity = false;
        // The attach is accepted when no wrapper exists yet, or when the wrapper's activity is
        // this activity; otherwise checkState throws IllegalStateException.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
