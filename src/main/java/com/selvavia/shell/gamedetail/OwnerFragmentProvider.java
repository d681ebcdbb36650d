/*
 * Zero-argument Kotlin function that returns the fragment given at construction;
 * GameDetailFragment uses it to name itself as its view model store owner.
 */
package com.selvavia.shell.gamedetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment owner;

   public OwnerFragmentProvider(Fragment fragment) {
      super(0);
      this.owner = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.owner;
   }
}
