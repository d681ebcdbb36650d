package com.selvavia.shell.dialog;

import android.view.View;

import com.selvavia.shell.databinding.DialogGameSpaceUpdateBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to DialogGameSpaceUpdateBinding.bind, used by the view binding delegate to
 * bind the fragment's root view.
 */
final class GameSpaceUpdateBindingFactory extends FunctionReferenceImpl implements Function1<View, DialogGameSpaceUpdateBinding> {
    public static final GameSpaceUpdateBindingFactory INSTANCE = new GameSpaceUpdateBindingFactory();

    GameSpaceUpdateBindingFactory() {
        super(1, DialogGameSpaceUpdateBinding.class, "bind", "bind(Landroid/view/View;)Lcom/selvavia/shell/databinding/DialogGameSpaceUpdateBinding;", 0);
    }

    @Override
    public final DialogGameSpaceUpdateBinding invoke(View view) {
        return DialogGameSpaceUpdateBinding.bind(view);
    }
}
