/*
 * Declares the Hilt entry point, installed in the fragment component, that the component uses to
 * inject dependencies into a GamePermissionDialogFragment.
 */
package com.selvavia.shell.gamedetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = GamePermissionDialogFragment.class
)
@GeneratedEntryPoint
public interface GamePermissionDialogFragmentInjector {
  void inject(GamePermissionDialogFragment fragment);
}
