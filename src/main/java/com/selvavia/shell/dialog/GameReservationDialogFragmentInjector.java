/*
 * Declares the fragment-component entry point whose inject method fills the injected members of
 * GameReservationDialogFragment when the fragment's component is cast to it.
 */
package com.selvavia.shell.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = GameReservationDialogFragment.class)
@GeneratedEntryPoint
public interface GameReservationDialogFragmentInjector {
    void inject(GameReservationDialogFragment fragment);
}
