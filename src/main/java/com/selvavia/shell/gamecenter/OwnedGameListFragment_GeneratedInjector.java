/*
 * Declares the Hilt entry point through which the fragment component injects
 * OwnedGameListFragment.
 */
package com.selvavia.shell.gamecenter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in FragmentComponent, so fragment-scoped bindings can be injected.
 */
@OriginatingElement(topLevelClass = OwnedGameListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OwnedGameListFragment_GeneratedInjector {
  void injectOwnedGameListFragment(OwnedGameListFragment fragment);
}
