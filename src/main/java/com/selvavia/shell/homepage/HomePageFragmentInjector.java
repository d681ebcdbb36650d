/*
 * Declares the entry point that the fragment-scoped Hilt component uses to fill the injected
 * fields of a HomePageFragment.
 */
package com.selvavia.shell.homepage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomePageFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface HomePageFragmentInjector {
    void inject(HomePageFragment homePageFragment);
}
