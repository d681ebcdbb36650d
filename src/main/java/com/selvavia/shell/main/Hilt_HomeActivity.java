/*
 * Adds HomeActivity injection on top of CommonActivity. It reaches the existing component through
 * GeneratedComponentManagerHolder and overrides inject to fill fields through
 * HomeActivityComponent.
 */
package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeActivity extends CommonActivity {
   private boolean injected = false;

   Hilt_HomeActivity() {
      this._initHiltInternal();
   }

   private void _initHiltInternal() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_HomeActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // A separate flag keeps repeated calls, from any registered listener, to a single injection
      // into this HomeActivity.
      if (!this.injected) {
         this.injected = true;
         ((HomeActivityComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((HomeActivity)UnsafeCasts.unsafeCast(this));
      }
   }
}
