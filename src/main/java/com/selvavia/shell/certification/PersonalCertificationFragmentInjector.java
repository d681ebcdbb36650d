/*
 * Hilt entry point installed in the fragment component; inject fills the injected members of a
 * PersonalCertificationFragment through that component.
 */
package com.selvavia.shell.certification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PersonalCertificationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PersonalCertificationFragmentInjector {
  void inject(PersonalCertificationFragment fragment);
}
