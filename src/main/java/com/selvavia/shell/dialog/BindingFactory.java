package com.selvavia.shell.dialog;

import android.view.View;

import com.selvavia.shell.databinding.DialogGameSpaceNotInstallBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to DialogGameSpaceNotInstallBinding.bind for the view binding delegate. One
 * stateless instance is shared by all fragments.
 */
final class BindingFactory extends FunctionReferenceImpl implements Function1<View, DialogGameSpaceNotInstallBinding> {
    public static final BindingFactory INSTANCE = new BindingFactory();

    BindingFactory() {
        super(1, DialogGameSpaceNotInstallBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/selvavia/shell/databinding/DialogGameSpaceNotInstallBinding;", 0);
    }

    @Override
    public final DialogGameSpaceNotInstallBinding invoke(View p0) {
        return DialogGameSpaceNotInstallBinding.bind(p0);
    }
}
