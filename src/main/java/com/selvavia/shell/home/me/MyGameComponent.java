/*
 * Lets the fragment component inject MyGameFragment: the component implements this interface, so a
 * cast to it reaches injectMyGameFragment.
 */
package com.selvavia.shell.home.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MyGameFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MyGameComponent {
  void injectMyGameFragment(MyGameFragment fragment);
}
