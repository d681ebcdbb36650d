/*
 * Holds one fragment and returns that same fragment each time the function is invoked, so it can
 * act as an owner producer for view model lookups.
 */
package com.selvavia.shell.home.me;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}

	final Fragment fragment;
}
