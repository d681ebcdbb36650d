package com.selvavia.shell.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import e.m.i.d_2;
import e.m.i.i_2;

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
      // This listener and the one from Hilt_CommonActivity both call this override, so this flag
      // is what limits injection to one run.
      if (!this.injected) {
         this.injected = true;
         ((HomeActivityComponent)((d_2)i_2.a(this)).generatedComponent()).inject((HomeActivity)i_2.a(this));
      }
   }
}
