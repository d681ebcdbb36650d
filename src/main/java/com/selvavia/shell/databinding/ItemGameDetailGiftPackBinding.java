/*
 * Wraps an inflated gift-pack item layout in an object that holds typed references to thirteen of
 * its child views plus the root. Callers either inflate the layout through one of the two inflate
 * methods or hand an existing view to bind. Both paths end in bind, which resolves every child
 * once so later code reads fields instead of repeating lookups. A missing child makes bind throw
 * rather than return a partly filled object, so every public field is set on any instance that
 * exists.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailGiftPackBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers get the layout's outermost view typed
     * as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMoreContainer;

    @NonNull
    public final CardView fabReceive;

    @NonNull
    public final ImageView ivGiftPack;

    @NonNull
    public final ImageView ivPullDown;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvGiftNumber;

    @NonNull
    public final TextView tvMoreGiftPack;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vBackground;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, which has already found each argument in the
     * root's hierarchy.
     */
    private ItemGameDetailGiftPackBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMoreContainer, @NonNull CardView fabReceive,
            @NonNull ImageView ivGiftPack, @NonNull ImageView ivPullDown,
            @NonNull TextView tvContent, @NonNull TextView tvGet, @NonNull TextView tvGiftNumber,
            @NonNull TextView tvMoreGiftPack, @NonNull TextView tvName, @NonNull TextView tvNumber,
            @NonNull TextView tvTime, @NonNull View vBackground, @NonNull View vLine) {
        this.rootView = rootView;
        this.clMoreContainer = clMoreContainer;
        this.fabReceive = fabReceive;
        this.ivGiftPack = ivGiftPack;
        this.ivPullDown = ivPullDown;
        this.tvContent = tvContent;
        this.tvGet = tvGet;
        this.tvGiftNumber = tvGiftNumber;
        this.tvMoreGiftPack = tvMoreGiftPack;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvTime = tvTime;
        this.vBackground = vBackground;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout params are not built from a
     * container; the caller must supply them when adding the view.
     */
    @NonNull
    public static ItemGameDetailGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailGiftPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from the
        // parent's type without attaching it. Attachment is done separately below so that bind
        // always receives the layout's own root, never the parent.
        View root = inflater.inflate(R.layout.item_game_detail_gift_pack, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each expected child by ID in a fixed order and casts it to the type the layout
     * declares. A view of another type throws ClassCastException at its cast, and a root that is
     * not a ConstraintLayout fails at the final cast.
     */
    @NonNull
    public static ItemGameDetailGiftPackBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this labeled block and skips the constructor, while id
        // still holds the ID that failed. For example, if tv_get is absent, the message names
        // tv_get even when later views are also missing.
        missingId: {
            id = R.id.cl_more_container;
            ConstraintLayout clMoreContainer = (ConstraintLayout) rootView.findViewById(id);
            if (clMoreContainer == null) {
                break missingId;
            }

            id = R.id.fab_receive;
            CardView fabReceive = (CardView) rootView.findViewById(id);
            if (fabReceive == null) {
                break missingId;
            }

            id = R.id.iv_gift_pack;
            ImageView ivGiftPack = (ImageView) rootView.findViewById(id);
            if (ivGiftPack == null) {
                break missingId;
            }

            id = R.id.iv_pull_down;
            ImageView ivPullDown = (ImageView) rootView.findViewById(id);
            if (ivPullDown == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_get;
            TextView tvGet = (TextView) rootView.findViewById(id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tv_gift_number;
            TextView tvGiftNumber = (TextView) rootView.findViewById(id);
            if (tvGiftNumber == null) {
                break missingId;
            }

            id = R.id.tv_more_gift_pack;
            TextView tvMoreGiftPack = (TextView) rootView.findViewById(id);
            if (tvMoreGiftPack == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = (TextView) rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v_background;
            View vBackground = rootView.findViewById(id);
            if (vBackground == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemGameDetailGiftPackBinding((ConstraintLayout) rootView, clMoreContainer,
                    fabReceive, ivGiftPack, ivPullDown, tvContent, tvGet, tvGiftNumber,
                    tvMoreGiftPack, tvName, tvNumber, tvTime, vBackground, vLine);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
