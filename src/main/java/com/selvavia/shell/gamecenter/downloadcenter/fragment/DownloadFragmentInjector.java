/*
 * Declares the fragment-component entry point whose inject method fills the injected members of
 * DownloadFragment when the fragment's component is cast to it.
 */
package com.selvavia.shell.gamecenter.downloadcenter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DownloadFragment.class)
@GeneratedEntryPoint
public interface DownloadFragmentInjector {
    void inject(DownloadFragment fragment);
}
