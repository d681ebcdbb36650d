package com.selvavia.shell.main;

import e.n.e_2;
import e.n.h_2;
import e.n.q;

@e_2
public final class HomeActivityViewModelKey_Factory implements h_2<String> {
   /**
    * Always returns the same instance. The nested holder creates it lazily on first access, and
    * class initialization keeps that thread-safe.
    */
   public static HomeActivityViewModelKey_Factory create() {
      return InstanceHolder.INSTANCE;
   }

   public static String provideKey() {
      return q.f(HomeActivityViewModelModule.HomeActivityViewModelKeyModule.provideHomeActivityViewModelKey());
   }

   @Override
   public String get() {
      return provideKey();
   }

   private static final class InstanceHolder {
      private static final HomeActivityViewModelKey_Factory INSTANCE = new HomeActivityViewModelKey_Factory();
   }
}
