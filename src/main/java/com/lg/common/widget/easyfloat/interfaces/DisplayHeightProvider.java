/*
 * Contract for reporting a display's real height in pixels for a context.
 */
package com.lg.common.widget.easyfloat.interfaces;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface DisplayHeightProvider {
    int getDisplayRealHeight(@NotNull Context context);
}
