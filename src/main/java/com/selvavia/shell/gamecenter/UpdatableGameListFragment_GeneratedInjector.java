/*
 * Hilt entry point installed in the fragment component; the component implements it, and its
 * single method injects dependencies into an UpdatableGameListFragment instance.
 */
package com.selvavia.shell.gamecenter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UpdatableGameListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UpdatableGameListFragment_GeneratedInjector {
  void injectUpdatableGameListFragment(UpdatableGameListFragment fragment);
}
