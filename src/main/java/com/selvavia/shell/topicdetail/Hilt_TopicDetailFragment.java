/*
 * Hooks TopicDetailFragment into Hilt: on attach it wraps the host context, creates the component
 * manager, and injects the fragment's dependencies through TopicDetailComponent. The manager is
 * created lazily under a lock. The wrapped context is set at most once per instance, and injection
 * runs only on the first attach. Both onAttach overloads and getContext share that one wrapper
 * field, so callers see a single context.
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

public abstract class Hilt_TopicDetailFragment<LD, ILD> extends ListFragment<LD, ILD> implements GeneratedComponentManagerHolder {
    private ContextWrapper componentContext;
    private boolean injected;
    private final Object componentManagerLock;
    /**
     * Volatile so the unlocked null check in componentManager() sees a fully built manager; the
     * lock only guards creation.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    
    Hilt_TopicDetailFragment(final int n) {
        super(n);
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reached only when a host context exists or a wrapper is already set, because
            // getContext returns early when both are missing and the onAttach calls run after
            // super.onAttach.
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }
    
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock stops two racing threads from each creating a
                // manager.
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
        // Null only when neither a host context nor an earlier wrapper exists; once a wrapper is
        // set, it keeps being returned even if the host context later becomes null.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models requested through this fragment go through
        // Hilt's fragment factory, with the superclass factory passed in as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    protected void inject() {
        // The flag is set before the injection call, so a later onAttach through either overload
        // does not inject a second time.
        if (!this.injected) {
            this.injected = true;
            ((TopicDetailComponent)this.generatedComponent()).injectTopicDetailFragment(UnsafeCasts.<TopicDetailFragment>unsafeCast(this));
        }
    }
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        // Inflater is built from a component-aware wrapper around the superclass inflater, so
        // views inflated by this fragment get that wrapped context.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
    
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Throws if an existing wrapper belongs to a different activity, which happens when the
        // same instance is attached to a new activity; attaching again to the same activity
        // passes.
        Preconditions.checkState(this.componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
