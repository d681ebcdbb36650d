/*
 * Shared stateless function that binds an already inflated view to FragmentGameDetailBinding;
 * GameDetailFragment passes this singleton to ViewBindingUtils.viewBinding.
 */
package com.selvavia.shell.gamedetail;

import android.view.View;

import com.selvavia.shell.databinding.FragmentGameDetailBinding;

import kotlin.jvm.functions.Function1;

final class ViewBindingFactory implements Function1<View, FragmentGameDetailBinding> {
    public static final ViewBindingFactory instance = new ViewBindingFactory();

    ViewBindingFactory() {
    }

    @Override
    public final FragmentGameDetailBinding invoke(View view) {
        // The view is expected to be the root of the game detail layout that this binding
        // describes.
        return (FragmentGameDetailBinding.bind(view));
    }
}
