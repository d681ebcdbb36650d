package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.a;

import e.m.i.d_2;
import e.m.i.i_2;

/**
 * Base for CommonActivity. Injection is deferred to the first context-available callback, and the
 * injected flag keeps it to one run per instance.
 */
public abstract class Hilt_CommonActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements d_2 {
   private volatile a componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   Hilt_CommonActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      // Registered in the constructor so the listener exists before any context is attached;
      // injection itself waits for that callback.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_CommonActivity.this.inject();
         }
      });
   }

   @Override
   public final a componentManager() {
      // Double-checked locking. The volatile field lets later calls skip the lock, and the second
      // check under the lock stops two threads from each creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected a createComponentManager() {
      return new a(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a.a(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // Hilt_HomeActivity overrides this method, so for HomeActivity this flag is never set and
      // that class's own flag applies.
      if (!this.injected) {
         this.injected = true;
         ((CommonActivityComponent)this.generatedComponent()).inject((CommonActivity) i_2.a(this));
      }
   }
}
