/*
 * A horizontal row of at most columnCount equal-width link entries. setEntries replaces all
 * children. Each of the first columnCount entries becomes a bold, single-line TextView with the
 * shared background, an end arrow and a click handler that receives the entry's index. Unused
 * columns get blank views so the widths stay equal. Two shared layout params give every column
 * weight 1, and all columns but the last also get a trailing margin.
 */
package com.selvavia.shell.search;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lg.common.utils.DisplayUtils;
import com.selvavia.shell.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkEntryGroup extends LinearLayout {

    /**
     * Pixel padding on each side of the entry text, computed once when the class loads.
     */
    private static final int paddingStart = DisplayUtils.dp2px(6F);
    private static final int paddingEnd = DisplayUtils.dp2px(11F);
    private ArrayList<EntryData> entries = new ArrayList<>();
    /**
     * Fixed at 4. Entries beyond this count stay in entries but get no view.
     */
    private int columnCount = 4;
    /**
     * Read only when the constructor builds spacedLayoutParams, so calling setSpace later leaves
     * the existing margins as they are.
     */
    private int space = DisplayUtils.dp2px(4F);

    /**
     * Shared by every column except the last. A width of 0 with weight 1 splits the row evenly,
     * and a height of -1 means MATCH_PARENT.
     */
    private final LayoutParams spacedLayoutParams;

    private final LayoutParams lastLayoutParams;

    private final Lazy drawableEnd;

    private final Lazy bgDrawable;

    public LinkEntryGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams spacedParams = new LayoutParams(0, -1);
        spacedParams.weight = 1F;
        spacedParams.setMarginEnd(getSpace());
        spacedLayoutParams = spacedParams;
        LayoutParams lastParams = new LayoutParams(0, -1);
        lastParams.weight = 1F;
        lastLayoutParams = lastParams;
        // Both drawables are created on first use, and the same instances are then set on every
        // entry view.
        drawableEnd = LazyKt.lazy(new EndDrawableFactory(context));
        bgDrawable = LazyKt.lazy(new BgDrawableFactory(context));
    }

    @SensorsDataInstrumented
    private static void onEntryClick(EntryData entry, int index, View view) {
        entry.getOnClick().invoke(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private final Drawable getDrawableEnd() {
        return (Drawable) drawableEnd.getValue();
    }

    private final Drawable getBg() {
        return (Drawable) bgDrawable.getValue();
    }

    public final void setEntries(List<EntryData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Clearing first makes repeated calls replace the row rather than append to it. The data
        // is copied into the class's own list.
        entries.clear();
        removeAllViews();
        entries.addAll(data);

        // 使用 columnCount 限制列数
        int count = columnCount;
        for (int i = 0; i < count; i++) {
            // 获取 EntryData 对象
            View columnView;
            // Example: with two entries and four columns, columns 0 and 1 become text views and
            // columns 2 and 3 become blank views, with column 3 using lastLayoutParams.
            if (entries.size() > i) {
                EntryData entry = entries.get(i);
                TextView entryView = new TextView(getContext());
                entryView.setText(entry.getText());
                entryView.setLineSpacing(0, 0);
                // 设置点击事件
                entryView.setLayoutParams(i < columnCount - 1 ? spacedLayoutParams : lastLayoutParams);
                // Copied to a local so the lambda captures this column's index.
                int index = i;
                entryView.setOnClickListener(v -> onEntryClick(entry, index, v));
                entryView.setTextColor(ContextCompat.getColor(entryView.getContext(), R.color.grey_800));
                entryView.setTextSize(11F);
                // 设置背景和 padding
                entryView.setBackground(getBg());
                entryView.setPadding(paddingStart, 0, paddingEnd, 0);
                entryView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // 添加结束图标
                entryView.setCompoundDrawables(null, null, getDrawableEnd(), null);
                entryView.setMaxLines(1);
                entryView.setGravity(Gravity.CENTER);

                // 将 TextView 添加到 LinearLayout
                columnView = entryView;
            } else {
                columnView = new View(getContext());
                columnView.setLayoutParams(i < columnCount - 1 ? spacedLayoutParams : lastLayoutParams);
            }
            addView(columnView);
        }
    }

    public final int getSpace() {
        return space;
    }

    public final void setSpace(int i) {
        space = i;
    }

    public static final class EntryData {
        private String text;
        // 点击事件，参数为条目的位置
        private Function1<? super Integer, Unit> onClick;

        public EntryData(String text, Function1<? super Integer, Unit> onClick) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(onClick, "onClick");
            this.text = text;
            this.onClick = onClick;
        }

        /**
         * Narrows the stored wildcard type so callers can pass an Integer. Generics are erased, so
         * the cast costs nothing at runtime.
         */
        @SuppressWarnings("unchecked")
        public final Function1<Integer, Unit> getOnClick() {
            return (Function1<Integer, Unit>) onClick;
        }

        public final String getText() {
            return text;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EntryData)) {
                return false;
            }
            EntryData data = (EntryData) other;
            // Equality compares the text and the callback object, so two entries with the same
            // text but different lambdas are not equal.
            if (!Intrinsics.areEqual(text, data.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(onClick, data.onClick)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (text.hashCode() * 31) + onClick.hashCode();
        }

        @Override
        public String toString() {
            return "EntryData(text=" + text + ", onClick=" + onClick + ')';
        }
    }
}
