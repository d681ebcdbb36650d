/*
 * Serves as the base for the image viewer activity, whose view binding type is
 * ActivityImageViewerBinding. It creates one ActivityComponentManager on demand and exposes that
 * manager's component. It injects the activity once through ImageViewerActivityComponent when the
 * context becomes available. View models requested with the default factory go through Hilt's
 * activity factory.
 */
package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.selvavia.shell.databinding.ActivityImageViewerBinding;

import com.selvavia.core.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageViewerActivity extends BaseBindingActivity<ActivityImageViewerBinding> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, paired with the lock below, so a manager created on one thread is seen fully
    * constructed on others.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Records whether injection has run, so later calls to inject do nothing.
    */
   private boolean injected = false;

   Hilt_ImageViewerActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registered during construction, so fields are injected when the context attaches, ahead of
      // any subclass code that follows super.onCreate.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_ImageViewerActivity.this.inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Lock-free fast path once the manager exists; the repeated check under the lock prevents
      // two managers from being created in a race.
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
      // Uses Hilt's factory for view models found in its key set, and delegates any other class to
      // the superclass default factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is flipped before the component call, so a nested call made during injection
      // returns without injecting again.
      if (!this.injected) {
         this.injected = true;
         ((ImageViewerActivityComponent)this.generatedComponent()).inject((ImageViewerActivity) UnsafeCasts.unsafeCast(this));
      }
   }
}
