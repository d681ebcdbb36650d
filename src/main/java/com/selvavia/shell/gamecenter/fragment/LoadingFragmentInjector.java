/*
 * Declares the Hilt entry point, installed in the fragment component, whose one method performs
 * member injection on a LoadingFragment.
 */
package com.selvavia.shell.gamecenter.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@dagger.hilt.internal.GeneratedEntryPoint
@OriginatingElement(topLevelClass = LoadingFragment.class)
@InstallIn(FragmentComponent.class)
public interface LoadingFragmentInjector {
    public void injectLoadingFragment(LoadingFragment fragment);
}
