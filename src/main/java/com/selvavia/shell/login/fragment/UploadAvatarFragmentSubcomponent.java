/*
 * Declares a Hilt entry point in the fragment component, through which that component gives an
 * already created UploadAvatarFragment its dependencies.
 */
package com.selvavia.shell.login.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

// Entry point through which the fragment's members get injected.
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UploadAvatarFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface UploadAvatarFragmentSubcomponent {
    void injectUploadAvatarFragment(UploadAvatarFragment fragment);
}
