package com.selvavia.shell.floatwindow;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Holds the window and callback so a grant result can be passed on with both.
 */
public final class FloatingWindowPermissionCallback implements OnPermissionCallback {
    public final FloatingWindow floatingWindow;
    public final Function1 callback;

    public FloatingWindowPermissionCallback(FloatingWindow floatingWindow, Function1 callback) {
        this.floatingWindow = floatingWindow;
        this.callback = callback;
    }

    // Falls back to the callback interface's default denial handling.
    @Override
    public void onDenied(List list, boolean neverAskAgain) {
        OnPermissionCallback.super.onDenied(list, neverAskAgain);
    }

    // Forwards the grant result to the floating window dialog's handler.
    @Override
    public final void onGranted(List permissions, boolean all) {
        // Hands on the granted list and the all-granted flag unchanged.
        floatingWindow.handlePermissionResult(callback, all);
    }
}
