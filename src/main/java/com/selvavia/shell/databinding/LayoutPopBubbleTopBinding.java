/*
 * Gives typed access to the views of the top pop-bubble layout, whose root is a FrameLayout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up six children by ID
 * in a fixed order: the bubble container, the tips container, the gift image, two RectangleView
 * pieces and the tips text. It stops at the first one that is missing and throws, naming that ID.
 * Only when all six are found does it build the holder and cast the root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.main.guide.RectangleView;

public final class LayoutPopBubbleTopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bubbleLayout;

    @NonNull
    public final ConstraintLayout clTips;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final RectangleView rvBottom;

    @NonNull
    public final RectangleView rvTop;

    @NonNull
    public final TextView tvTips;

    private LayoutPopBubbleTopBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bubbleLayout, @NonNull ConstraintLayout clTips,
            @NonNull ImageView ivGift, @NonNull RectangleView rvBottom,
            @NonNull RectangleView rvTop, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.clTips = clTips;
        this.ivGift = ivGift;
        this.rvBottom = rvBottom;
        this.rvTop = rvTop;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopBubbleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopBubbleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout parameters from that
        // parent. Adding to the parent is a separate, optional step.
        View root = inflater.inflate(R.layout.layout_pop_bubble_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopBubbleTopBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // The checks run in the order listed. If bubble_layout is found but cl_tips is not, id
        // holds R.id.cl_tips at the break, and the gift, rectangle and text lookups are never
        // tried.
        missingId: {
            id = R.id.bubble_layout;
            LinearLayout bubbleLayout = rootView.findViewById(id);
            if (bubbleLayout == null) {
                break missingId;
            }

            id = R.id.cl_tips;
            ConstraintLayout clTips = rootView.findViewById(id);
            if (clTips == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            ImageView ivGift = rootView.findViewById(id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.rv_bottom;
            // The bottom and top rectangles share a type and differ only in their IDs, so the
            // layout must keep rv_bottom and rv_top distinct for each field to get its own view.
            RectangleView rvBottom = rootView.findViewById(id);
            if (rvBottom == null) {
                break missingId;
            }

            id = R.id.rv_top;
            RectangleView rvTop = rootView.findViewById(id);
            if (rvTop == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after every child has been found. A root
            // of another type throws ClassCastException rather than the missing-view exception.
            return new LayoutPopBubbleTopBinding((FrameLayout) rootView, bubbleLayout, clTips,
                    ivGift, rvBottom, rvTop, tvTips);
        }
        // Reached only by a break, so id names the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
