package com.selvavia.shell.main;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.c_2;

import e.h_2;
import e.i_2;
import e.m.e_2;
import e.m.f.i.f_2;
import e.p.d_2;

@e.m.g.a(
   topLevelClass = CommonViewModel.class
)
public final class CommonViewModelModule {
   /**
    * Holds only nested modules and is never instantiated.
    */
   private CommonViewModelModule() {
   }

   @h_2
   @e_2(f_2.class)
   public abstract static class CommonViewModelBindingModule {
      private CommonViewModelBindingModule() {
      }

      @e.a
      @d_2
      @e.p.h_2("com.selvavia.shell.main.CommonViewModel")
      @c_2
      public abstract ViewModel bindCommonViewModel(CommonViewModel viewModel);
   }

   @h_2
   @e_2(e.m.f.i.b.class)
   public static final class CommonViewModelKeyModule {
      private CommonViewModelKeyModule() {
      }

      @i_2
      @e.p.e_2
      @c_2.a
      public static String provideCommonViewModelKey() {
         // Must equal the string on bindCommonViewModel and CommonViewModel's fully qualified
         // name. Renaming the class without updating both separates the key from its binding.
         return "com.selvavia.shell.main.CommonViewModel";
      }
   }
}
