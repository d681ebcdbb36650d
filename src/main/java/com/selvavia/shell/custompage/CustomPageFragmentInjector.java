/*
 * Hilt entry point in the fragment component whose inject method fills the injected members of a
 * CustomPageFragment; Hilt_CustomPageFragment casts its component to this type.
 */
package com.selvavia.shell.custompage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CustomPageFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CustomPageFragmentInjector {
  void inject(CustomPageFragment fragment);
}
