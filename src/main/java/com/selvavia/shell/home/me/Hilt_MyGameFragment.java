/*
 * Connects the game list fragment to Hilt. It lazily builds one component manager, wraps the host
 * context so lookups reach the fragment component, and injects the concrete MyGameFragment once it
 * is attached. getContext, the layout inflater and the default view model factory all go through
 * that manager. Both onAttach overloads first build the context wrapper and then call inject.
 */
package com.selvavia.shell.home.me;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvavia.core.paging.ListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyGameFragment<LD, ILD> extends ListFragment<LD, ILD> implements GeneratedComponentManager {
  /**
   * Created on first need after attach and kept after that; getContext hands out this wrapper
   * instead of the raw host context.
   */
  private ContextWrapper componentContext;
  /**
   * Marked volatile so that the unsynchronized first null check in componentManager sees a fully
   * built instance published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set on the first inject call and never cleared, so injection happens once per instance even if
   * both onAttach overloads run.
   */
  private boolean injected = false;

  Hilt_MyGameFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Uses double-checked locking. The lock is taken only while the manager is still null, and
      // the second check stops two racing threads from each creating a manager.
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
    // Before attach or after detach there is no host context, so null is returned instead of
    // wrapping null or handing out a stale wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the fragment's own default factory, and createViewModelLazy in
    // the subclass falls back to this factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      MyGameComponent myGameComponent = (MyGameComponent) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      myGameComponent.injectMyGameFragment((MyGameFragment) this);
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
    // Wraps the inflater's context with this fragment, so views inflated through it resolve
    // against the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The check passes on a first attach, when no wrapper exists yet. On a reattach it passes only
    // if the existing wrapper belongs to the same activity, so a wrapper built on an old context
    // is never reused.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
