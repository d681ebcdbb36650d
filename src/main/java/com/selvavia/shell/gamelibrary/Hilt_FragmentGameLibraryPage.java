package com.selvavia.shell.gamelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.selvavia.shell.custompage.CustomPageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FragmentGameLibraryPage extends CustomPageFragment {

  private ContextWrapper componentContext;
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Returns null whenever there is no host context. Otherwise the wrapper is created lazily and
    // returned.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is created once and reused for the rest of this fragment's life.
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call this, and the flag makes injection happen only once.
    if (!injected) {
      injected = true;
      ((GameLibraryComponent) ((GeneratedComponentManager) this).generatedComponent()).injectFragmentGameLibraryPage(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The component context must exist before inject runs.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated through this inflater get the fragment's component context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // In the case of a retained fragment, multiple onAttach calls can be made
    // without onDestroy ever being called. For this reason, we verify that the
    // componentContext was not already set during a previous onAttach call.
    ContextWrapper wrappedContext = componentContext;
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
