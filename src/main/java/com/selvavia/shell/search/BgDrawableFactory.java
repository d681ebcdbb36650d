/*
 * Supplies the background drawable for link entry items from the given context. LinkEntryGroup
 * wraps it in a Kotlin lazy, so the resource is loaded once per group, on first use.
 */
package com.selvavia.shell.search;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selvavia.shell.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BgDrawableFactory extends Lambda<Drawable> implements Function0<Drawable> {

    final Context context;

    BgDrawableFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        return ContextCompat.getDrawable(context, R.drawable.bg_link_entry_item);
    }
}
