/*
 * Hilt entry point in FragmentComponent. Hilt_WechatReminderFragment casts its component to this
 * type to inject WechatReminderFragment's fields.
 */
package com.selvavia.shell.settings.reservation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WechatReminderFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ReservationSettingFragmentInjector {
  void inject(WechatReminderFragment fragment);
}
