/*
 * Serves as the base for the splash activity, whose view binding type is ActivitySplashBinding. It
 * builds an ActivityComponentManager lazily and returns its component on request. It injects the
 * activity once through SplashActivityComponent as soon as the context is available. Default view
 * model creation is wrapped by Hilt's activity factory.
 */
package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.selvavia.shell.databinding.ActivitySplashBinding;

import com.selvavia.core.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseBindingActivity<ActivitySplashBinding> implements GeneratedComponentManagerHolder {
   /**
    * Volatile, so the double-checked initialization in componentManager cannot expose a partly
    * built manager to another thread.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Set on the first inject call; every later call skips the component.
    */
   private boolean injected = false;

   Hilt_SplashActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Added in the constructor so injection runs once the context is available, before subclass
      // logic after super.onCreate touches injected fields.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_SplashActivity.this.inject();
         }
      });
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The outer check skips locking once a manager exists. The inner check, under the lock,
      // keeps a racing thread from replacing the manager.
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
      // View models registered in Hilt's key set come from the view model component; other classes
      // go to the wrapped superclass factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is set first, so a reentrant call made during injection exits early.
      if (!this.injected) {
         this.injected = true;
         ((SplashActivityComponent)this.generatedComponent()).inject((SplashActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
