/*
 * Entry point in the fragment component used to inject the members of AboutFragment.
 */
package com.selvavia.shell.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AboutFragment.class)
@GeneratedEntryPoint
public interface AboutFragmentComponent {

    void inject(AboutFragment aboutFragment);
}
