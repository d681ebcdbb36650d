/*
 * Holds typed references to the views of a highlighted-comments item layout, resolved once from
 * its root. Both inflate overloads funnel into bind, which checks all eight child views and either
 * builds the instance or throws, naming the first one that is absent. The two Group fields are
 * ConstraintLayout helpers whose visibility applies to every view they reference, so toggling one
 * Group changes all of its referenced views at once.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailHighlightCommentsBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Group gHasComment;

    @NonNull
    public final Group gNoComment;

    @NonNull
    public final ImageView ivNoComment;

    @NonNull
    public final LinearLayout llCommentContainer;

    @NonNull
    public final TextView tvCommentTitle;

    @NonNull
    public final TextView tvFirstComment;

    @NonNull
    public final TextView tvNoComment;

    @NonNull
    public final TextView tvViewAll;

    private ItemGameDetailHighlightCommentsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group gHasComment, @NonNull Group gNoComment, @NonNull ImageView ivNoComment,
            @NonNull LinearLayout llCommentContainer, @NonNull TextView tvCommentTitle,
            @NonNull TextView tvFirstComment, @NonNull TextView tvNoComment,
            @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.gHasComment = gHasComment;
        this.gNoComment = gNoComment;
        this.ivNoComment = ivNoComment;
        this.llCommentContainer = llCommentContainer;
        this.tvCommentTitle = tvCommentTitle;
        this.tvFirstComment = tvFirstComment;
        this.tvNoComment = tvNoComment;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent, so the inflated root gets no layout params from a
     * container.
     */
    @NonNull
    public static ItemGameDetailHighlightCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailHighlightCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching even when attachToParent is true, so the returned view is
        // always the layout's root and never the parent; a non-null parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_game_detail_highlight_comments, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailHighlightCommentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.g_has_comment;
            Group gHasComment = (Group) rootView.findViewById(id);
            if (gHasComment == null) {
                break missingId;
            }

            id = R.id.g_no_comment;
            Group gNoComment = (Group) rootView.findViewById(id);
            if (gNoComment == null) {
                break missingId;
            }

            id = R.id.iv_no_comment;
            ImageView ivNoComment = (ImageView) rootView.findViewById(id);
            if (ivNoComment == null) {
                break missingId;
            }

            id = R.id.ll_comment_container;
            LinearLayout llCommentContainer = (LinearLayout) rootView.findViewById(id);
            if (llCommentContainer == null) {
                break missingId;
            }

            id = R.id.tv_comment_title;
            TextView tvCommentTitle = (TextView) rootView.findViewById(id);
            if (tvCommentTitle == null) {
                break missingId;
            }

            id = R.id.tv_first_comment;
            TextView tvFirstComment = (TextView) rootView.findViewById(id);
            if (tvFirstComment == null) {
                break missingId;
            }

            id = R.id.tv_no_comment;
            TextView tvNoComment = (TextView) rootView.findViewById(id);
            if (tvNoComment == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = (TextView) rootView.findViewById(id);
            if (tvViewAll == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; binding a different view
            // type fails here with ClassCastException after all children were found.
            return new ItemGameDetailHighlightCommentsBinding((ConstraintLayout) rootView,
                    gHasComment, gNoComment, ivNoComment, llCommentContainer, tvCommentTitle,
                    tvFirstComment, tvNoComment, tvViewAll);
        }
        // Reached only after a break, so id is the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
