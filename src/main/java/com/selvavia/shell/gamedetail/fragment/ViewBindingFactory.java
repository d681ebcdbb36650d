/*
 * Converts a fragment's root View into its FragmentGameDetailSubDetailBinding for the fragment's
 * view-binding delegate.
 */
package com.selvavia.shell.gamedetail.fragment;

import android.view.View;

import com.selvavia.shell.databinding.FragmentGameDetailSubDetailBinding;

import kotlin.jvm.functions.Function1;

final class ViewBindingFactory implements Function1<View, FragmentGameDetailSubDetailBinding> {

    public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

    ViewBindingFactory() {
    }

    @Override
    public final FragmentGameDetailSubDetailBinding invoke(View p0) {
        // One shared instance with no state; invoke only forwards to the binding's bind.
        return FragmentGameDetailSubDetailBinding.bind(p0);
    }

}
