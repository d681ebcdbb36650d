/*
 * Supplies the string that CommonViewModelModule adds to the view model key set, and rejects a
 * null return from that provider method.
 */
package com.selvavia.shell.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommonViewModelKey_Factory implements Factory<String> {
   /**
    * Hands out one shared instance, created on first use through InstanceHolder, because the
    * factory keeps no state.
    */
   public static CommonViewModelKey_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static String provideKey() {
      return Preconditions.checkNotNullFromProvides(CommonViewModelModule.CommonViewModelKeyModule.provideCommonViewModelKey());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class InstanceHolder {
      private static final CommonViewModelKey_Factory INSTANCE = new CommonViewModelKey_Factory();
   }
}
