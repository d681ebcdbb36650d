/*
 * Lets callers plug in how the real display height is measured from a context.
 */
package com.belrofen.sdk.widget.easyfloat.interfaces;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface DisplayHeightProvider {
    int getDisplayRealHeight(@NotNull Context context);
}
