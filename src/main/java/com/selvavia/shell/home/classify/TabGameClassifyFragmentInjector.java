/*
 * Entry point in the fragment component: inject supplies a TabGameClassifyFragment's injected
 * members from that component.
 */
package com.selvavia.shell.home.classify;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TabGameClassifyFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TabGameClassifyFragmentInjector {
  void inject(TabGameClassifyFragment fragment);
}
