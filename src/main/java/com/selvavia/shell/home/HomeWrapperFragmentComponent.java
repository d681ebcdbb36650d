/*
 * Declares the method the fragment-scoped component uses to fill HomeWrapperFragment's injected
 * members.
 */
package com.selvavia.shell.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
  topLevelClass = HomeWrapperFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomeWrapperFragmentComponent {
  void injectHomeWrapperFragment(HomeWrapperFragment homeWrapperFragment);
}
