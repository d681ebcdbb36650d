package com.selvavia.shell.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.c_2;

import e.h_2;
import e.i_2;
import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

@e.m.g.a(
   topLevelClass = HomeActivityViewModel.class
)
public final class HomeActivityViewModelModule {
   /**
    * Holds only nested modules and is never instantiated.
    */
   private HomeActivityViewModelModule() {
   }

   @h_2
   @e_2(f_2.class)
   public abstract static class HomeActivityViewModelBindingModule {
      private HomeActivityViewModelBindingModule() {
      }

      @e.a
      @d_2
      @e.p.h_2("com.selvavia.shell.main.HomeActivityViewModel")
      @c_2
      public abstract ViewModel bindHomeActivityViewModel(HomeActivityViewModel viewModel);
   }

   @h_2
   @e_2(e.m.f.i.b.class)
   public static final class HomeActivityViewModelKeyModule {
      private HomeActivityViewModelKeyModule() {
      }

      @i_2
      @e.p.e_2
      @c_2.a
      public static String provideHomeActivityViewModelKey() {
         // Must match the string on bindHomeActivityViewModel and HomeActivityViewModel's fully
         // qualified name. If the class is renamed without updating both, the key no longer
         // matches its binding.
         return "com.selvavia.shell.main.HomeActivityViewModel";
      }
   }
}
