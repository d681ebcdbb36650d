package com.selvavia.shell.main;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class CommonViewModelKey_Factory implements h_2<String> {
   /**
    * Returns one shared instance. The holder class delays creating it until first use, and class
    * initialization makes that thread-safe.
    */
   public static CommonViewModelKey_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static String provideKey() {
      return q.f(CommonViewModelModule.CommonViewModelKeyModule.provideCommonViewModelKey());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class InstanceHolder {
      private static final CommonViewModelKey_Factory INSTANCE = new CommonViewModelKey_Factory();
   }
}
