/*
 * Entry point installed in FragmentComponent. Hilt_LoginFragment casts its component to this type
 * and calls injectLoginFragment to fill LoginFragment's fields.
 */
package com.selvavia.shell.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment fragment);
}
