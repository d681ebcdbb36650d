/*
 * Wraps DialogInstallPermissionBinding.bind as a Kotlin one-argument function. The fragment's view
 * binding delegate uses it to build the binding from a root view through one shared instance.
 */
package com.selvavia.shell.dialog;

import android.view.View;

import com.selvavia.shell.databinding.DialogInstallPermissionBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ViewBinder extends Lambda<DialogInstallPermissionBinding> implements Function1<View, DialogInstallPermissionBinding> {
    public static final ViewBinder INSTANCE = new ViewBinder();

    ViewBinder() {
        // Declares an arity of one, matching the single View parameter of invoke.
        super(1);
    }

    @Override
    public final DialogInstallPermissionBinding invoke(View view) {
        return b(view);
    }

    public final DialogInstallPermissionBinding b(View view) {
        return DialogInstallPermissionBinding.bind(view);
    }
}
