/*
 * Declares the fragment-component entry point whose inject method fills the injected members of
 * DownloadCenterFragment when the fragment's component is cast to it.
 */
package com.selvavia.shell.gamecenter.downloadcenter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DownloadCenterFragment.class)
@GeneratedEntryPoint
public interface DownloadCenterFragmentInjector {
    void inject(DownloadCenterFragment fragment);
}
