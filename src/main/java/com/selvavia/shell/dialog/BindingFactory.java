/*
 * Wraps DialogGameSpaceNotInstallBinding.bind in a Kotlin Function1 so a view-binding delegate can
 * build the binding from a root view. INSTANCE is the shared, stateless instance.
 */
package com.selvavia.shell.dialog;

import android.view.View;

import com.selvavia.shell.databinding.DialogGameSpaceNotInstallBinding;

import kotlin.jvm.functions.Function1;

final class BindingFactory implements Function1<View, DialogGameSpaceNotInstallBinding> {
    public static final BindingFactory INSTANCE = new BindingFactory();

    BindingFactory() {
    }

    @Override
    public final DialogGameSpaceNotInstallBinding invoke(View p0) {
        return DialogGameSpaceNotInstallBinding.bind(p0);
    }
}
