/*
 * Supplies the HomeActivityViewModel key string that HomeActivityViewModelModule adds to the key
 * set, and fails if that provider returns null.
 */
package com.selvavia.shell.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class HomeActivityViewModelKey_Factory implements Factory<String> {
   /**
    * Returns one shared instance, created lazily through InstanceHolder, because the factory holds
    * no fields.
    */
   public static HomeActivityViewModelKey_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(HomeActivityViewModelModule.HomeActivityViewModelKeyModule.provideHomeActivityViewModelKey());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class InstanceHolder {
      private static final HomeActivityViewModelKey_Factory INSTANCE = new HomeActivityViewModelKey_Factory();
   }
}
