package com.garbezo.share.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the in-game menu's skin preview (layout_game_menu, view_pager).
 */
public class SdgViewPager extends ViewPager {

    public SdgViewPager(Context context) {
        super(context);
    }

    public SdgViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
