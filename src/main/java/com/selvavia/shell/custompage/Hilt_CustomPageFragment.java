/*
 * Base class that connects CustomPageFragment to Hilt. On attach it wraps the host context, lazily
 * builds a fragment component manager and injects the fragment once through
 * CustomPageFragmentInjector. getContext returns the same wrapper, the layout inflater is wrapped
 * the same way, and the default view model factory is replaced with Hilt's so that view models
 * such as CustomPageViewModel come from the component.
 */
package com.selvavia.shell.custompage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CustomPageFragment extends AbsHomeRvFragment<CustomPageViewModel>
    implements GeneratedComponentManagerHolder {

  /**
   * Created on first attach and then kept; onAttach compares the activity it wraps with a new one
   * to reject reattaching to a different host.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
      // Null before attach and after detach. Otherwise the wrapper is returned.
      if (super.getContext() == null) {
          return null;
      } else {
          initializeComponentContext();
          return componentContext;
      }
  }

  protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
          // The second null check inside the lock keeps two threads from each creating a manager.
          synchronized (componentManagerLock) {
              if (componentManager == null) {
                  componentManager = createComponentManager();
              }
          }
      }
      return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A retained fragment reattached to a new activity would still hold the old wrapper, so this
    // throws rather than inject with the old context.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
      // Injection runs only once, because the base onAttach(Context) can call onAttach(Activity),
      // so both overloads may reach inject during a single attach.
      if (!injected) {
          injected = true;
          CustomPageFragmentInjector injector = (CustomPageFragmentInjector) generatedComponent();
          CustomPageFragment customPageFragment = (CustomPageFragment) UnsafeCasts.unsafeCast(this);
          injector.inject(customPageFragment);
      }
  }
}
