/*
 * Hooks TopicDetailListFragment into Hilt by wrapping the host context on attach, creating a
 * fragment component manager on demand, and injecting through TopicDetailListComponent. Injection
 * is guarded by a flag, so it happens once per instance. The context wrapper is made once and then
 * reused by getContext and both onAttach overloads. The manager is published through a volatile
 * field with double-checked locking.
 */
package com.selvavia.shell.topicdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvavia.core.paging.ListFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TopicDetailListFragment<LD, ILD> extends ListFragment<LD, ILD> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean injected;
    private final Object componentManagerLock;
    /**
     * Read without the lock in componentManager(), so it must be volatile for another thread to
     * see a completed manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    
    Hilt_TopicDetailListFragment(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only fills the field when empty; a later call keeps the first wrapper even if the
            // host context has changed.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the outer check and acquiring the lock.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }
    
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    @Override
    public Context getContext() {
        // Returning null here covers the not-yet-attached case; after the first wrapper exists, it
        // is returned regardless of the host context.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory handed to lazy view-model lookups is Hilt's fragment factory, built
        // around the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    protected void inject() {
        // Setting the flag first means repeated attach calls skip the cast and the component call
        // entirely.
        if (!this.injected) {
            this.injected = true;
            ((TopicDetailListComponent)this.generatedComponent()).injectTopicDetailListFragment(UnsafeCasts.<TopicDetailListFragment>unsafeCast(this));
        }
    }
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Views inflated through this inflater see a wrapper context built from the superclass
        // inflater, not the bare host.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
    
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Guards against reattaching this instance to another activity: an existing wrapper must
        // resolve to the same activity, or the check throws.
        Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
