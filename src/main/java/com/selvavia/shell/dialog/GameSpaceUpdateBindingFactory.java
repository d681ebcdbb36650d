/*
 * Adapts DialogGameSpaceUpdateBinding.bind to a Kotlin Function1, so one shared INSTANCE can turn
 * the dialog's root view into its binding for the view-binding delegate.
 */
package com.selvavia.shell.dialog;

import android.view.View;

import com.selvavia.shell.databinding.DialogGameSpaceUpdateBinding;

import kotlin.jvm.functions.Function1;

final class GameSpaceUpdateBindingFactory implements Function1<View, DialogGameSpaceUpdateBinding> {
    public static final GameSpaceUpdateBindingFactory INSTANCE = new GameSpaceUpdateBindingFactory();

    GameSpaceUpdateBindingFactory() {
    }

    @Override
    public final DialogGameSpaceUpdateBinding invoke(View view) {
        return DialogGameSpaceUpdateBinding.bind(view);
    }
}
