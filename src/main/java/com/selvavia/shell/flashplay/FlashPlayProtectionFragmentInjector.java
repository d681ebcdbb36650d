/*
 * Declares the fragment-component entry point that Hilt_FlashPlayProtectionFragment casts its
 * component to, calling inject once to fill FlashPlayProtectionFragment's injected members.
 */
package com.selvavia.shell.flashplay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FlashPlayProtectionFragment.class)
@GeneratedEntryPoint
public interface FlashPlayProtectionFragmentInjector {
    void inject(FlashPlayProtectionFragment fragment);
}
