/*
 * Binds the sub-detail comment list item: a description TextView, a LinearLayout, and an included
 * header layout exposed as its own nested binding. bind finds the header's view and delegates to
 * LayoutGameDetailHeaderBinding.bind before resolving the other views, so callers reach header
 * children through headerArea. Any missing view among those checked here ends in an exception
 * naming it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailSubDetailCommentListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding built from the view found under R.id.headerArea, not a View itself.
     */
    @NonNull
    public final LayoutGameDetailHeaderBinding headerArea;

    @NonNull
    public final LinearLayout llCommentArea;

    @NonNull
    public final TextView tvDesc;

    private ItemGameDetailSubDetailCommentListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutGameDetailHeaderBinding headerArea,
            @NonNull LinearLayout llCommentArea, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.headerArea = headerArea;
        this.llCommentArea = llCommentArea;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailSubDetailCommentListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailSubDetailCommentListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is the item's own view; a parent, if given, only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.item_game_detail_sub_detail_comment_list, parent, false);
        // Needs a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailSubDetailCommentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.headerArea;
            // Looked up as a plain View because the header is bound separately, so only its
            // presence is checked here.
            View headerArea = rootView.findViewById(id);
            if (headerArea == null) {
                break missingId;
            }
            // Runs before llCommentArea and tvDesc are looked up, so the header is already bound
            // even if a later lookup fails and this method throws.
            LayoutGameDetailHeaderBinding binding_headerArea = LayoutGameDetailHeaderBinding.bind(headerArea);

            id = R.id.llCommentArea;
            LinearLayout llCommentArea = (LinearLayout) rootView.findViewById(id);
            if (llCommentArea == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            return new ItemGameDetailSubDetailCommentListBinding((ConstraintLayout) rootView,
                    binding_headerArea, llCommentArea, tvDesc);
        }
        // id still holds the ID of the failed lookup, e.g. R.id.tvDesc when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
