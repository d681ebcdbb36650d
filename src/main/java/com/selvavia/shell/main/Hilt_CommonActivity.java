/*
 * Serves as the base for activities injected from the activity component. It lazily builds one
 * ActivityComponentManager per activity, exposes that manager's component, and fills the
 * activity's fields once its context becomes available. Default view model creation is routed
 * through Hilt's activity factory. Subclasses may override inject to use their own entry point
 * while keeping this component manager.
 */
package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CommonActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManagerHolder {
   /**
    * Volatile so that the double-checked creation in componentManager hands other threads a fully
    * built manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Lets inject skip every call after the first, so fields are not filled twice.
    */
   private boolean injected = false;

   Hilt_CommonActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registered from the constructor, so injection happens as soon as the context is available,
      // before subclass code that runs after super.onCreate reads injected fields.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_CommonActivity.this.inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The first null check avoids taking the lock once the manager exists. The second check,
      // inside the lock, stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models listed in Hilt's key set are built from the
      // view model component, and other classes fall back to the wrapped factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is set before injection starts, so a reentrant call made during injection does
      // not inject again.
      if (!this.injected) {
         this.injected = true;
         ((CommonActivityComponent)this.generatedComponent()).inject((CommonActivity) UnsafeCasts.unsafeCast(this));
      }
   }
}
