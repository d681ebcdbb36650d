/*
 * Loads the search arrow icon and gives it explicit bounds: 11dp tall, with the width scaled to
 * keep the icon's aspect ratio. setCompoundDrawables needs these bounds.
 */
package com.selvavia.shell.search;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lg.common.utils.DisplayUtils;
import com.selvavia.shell.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EndDrawableFactory extends Lambda<Drawable> implements Function0<Drawable> {

    final Context context;

    EndDrawableFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Drawable invoke() {
        Drawable mDrawableEnd = ContextCompat.getDrawable(context, R.drawable.ic_search_arrow);
        if (mDrawableEnd != null) {
            // Example: a 24x48 icon with 11dp equal to 33px gives a width of 24*33/48 = 16px.
            // Multiplying before dividing limits integer rounding.
            mDrawableEnd.setBounds(0, 0, ((mDrawableEnd.getMinimumWidth() * DisplayUtils.dp2px(11F)) / mDrawableEnd.getMinimumHeight()), DisplayUtils.dp2px(11F));
        }
        return mDrawableEnd;
    }
}
