/*
 * Hilt entry point in FragmentComponent. Hilt_MobileReminderFragment casts its component to this
 * type to inject MobileReminderFragment's fields.
 */
package com.selvavia.shell.settings.reservation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MobileReminderFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReservationFragmentInjector {
  void inject(MobileReminderFragment fragment);
}
