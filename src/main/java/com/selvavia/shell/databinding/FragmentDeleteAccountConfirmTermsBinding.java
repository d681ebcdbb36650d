/*
 * Binds the fragment_delete_account_confirm_terms layout, whose root is a ScrollView holding a
 * confirm button, an agreement CheckBox, a tips container and five numbered sets of anchor, point
 * and terms views. Callers either inflate the layout or pass an existing root to bind. bind looks
 * up twenty-three children by ID in a fixed order and throws a NullPointerException naming the
 * first one absent. The root itself fills two fields, rootView and scrollView, so both refer to
 * the same object. On success every public field is final and non-null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentDeleteAccountConfirmTermsBinding implements ViewBinding {
    /**
     * Same object as scrollView; kept private and returned by getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final CheckBox cbAgree;

    /**
     * Typed as ConstraintLayout, so the element with ID cl_kind_tips must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout clKindTips;

    @NonNull
    public final ImageView ivWarn;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
     * same ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvKingTipsDescription;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTermAnchor1;

    @NonNull
    public final TextView tvTermAnchor2;

    @NonNull
    public final TextView tvTermAnchor3;

    @NonNull
    public final TextView tvTermAnchor4;

    @NonNull
    public final TextView tvTermAnchor5;

    /**
     * The five tvTermPoint fields are typed as plain View, so bind accepts any view class under
     * those IDs; callers that need a narrower type must cast.
     */
    @NonNull
    public final View tvTermPoint1;

    @NonNull
    public final View tvTermPoint2;

    @NonNull
    public final View tvTermPoint3;

    @NonNull
    public final View tvTermPoint4;

    @NonNull
    public final View tvTermPoint5;

    @NonNull
    public final TextView tvTerms1;

    @NonNull
    public final TextView tvTerms2;

    @NonNull
    public final TextView tvTerms3;

    @NonNull
    public final TextView tvTerms4;

    @NonNull
    public final TextView tvTerms5;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Twenty-five parameters in field order, and bind passes its values in the same order, so
     * adding a view means changing the field list, this signature and the call in bind together.
     */
    private FragmentDeleteAccountConfirmTermsBinding(@NonNull ScrollView rootView,
            @NonNull Button btnConfirm, @NonNull CheckBox cbAgree,
            @NonNull ConstraintLayout clKindTips, @NonNull ImageView ivWarn,
            @NonNull ScrollView scrollView, @NonNull TextView tvKingTipsDescription,
            @NonNull TextView tvPhone, @NonNull TextView tvTermAnchor1,
            @NonNull TextView tvTermAnchor2, @NonNull TextView tvTermAnchor3,
            @NonNull TextView tvTermAnchor4, @NonNull TextView tvTermAnchor5,
            @NonNull View tvTermPoint1, @NonNull View tvTermPoint2, @NonNull View tvTermPoint3,
            @NonNull View tvTermPoint4, @NonNull View tvTermPoint5, @NonNull TextView tvTerms1,
            @NonNull TextView tvTerms2, @NonNull TextView tvTerms3, @NonNull TextView tvTerms4,
            @NonNull TextView tvTerms5, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbAgree = cbAgree;
        this.clKindTips = clKindTips;
        this.ivWarn = ivWarn;
        this.scrollView = scrollView;
        this.tvKingTipsDescription = tvKingTipsDescription;
        this.tvPhone = tvPhone;
        this.tvTermAnchor1 = tvTermAnchor1;
        this.tvTermAnchor2 = tvTermAnchor2;
        this.tvTermAnchor3 = tvTermAnchor3;
        this.tvTermAnchor4 = tvTermAnchor4;
        this.tvTermAnchor5 = tvTermAnchor5;
        this.tvTermPoint1 = tvTermPoint1;
        this.tvTermPoint2 = tvTermPoint2;
        this.tvTermPoint3 = tvTermPoint3;
        this.tvTermPoint4 = tvTermPoint4;
        this.tvTermPoint5 = tvTermPoint5;
        this.tvTerms1 = tvTerms1;
        this.tvTerms2 = tvTerms2;
        this.tvTerms3 = tvTerms3;
        this.tvTerms4 = tvTerms4;
        this.tvTerms5 = tvTerms5;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountConfirmTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the root's layout_ attributes
        // then have no container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountConfirmTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps root as the layout's own ScrollView, which bind casts; if the
        // inflater did the attaching, the returned view would be parent instead. Adding by hand
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delete_account_confirm_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountConfirmTermsBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was
        // missing. Checks run in the order listed and the first failure ends the search: with both
        // tv_phone and tv_title missing, only tv_phone is reported.
        missingId: {
            id = R.id.btnConfirm;
            // The ID is spelled btnConfirm, unlike the underscored IDs of the other views, so the
            // layout must use exactly that name.
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.cl_kind_tips;
            ConstraintLayout clKindTips = rootView.findViewById(id);
            if (clKindTips == null) {
                break missingId;
            }

            id = R.id.iv_warn;
            ImageView ivWarn = rootView.findViewById(id);
            if (ivWarn == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a ScrollView
            // throws ClassCastException here even when later views are also absent.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.tv_king_tips_description;
            TextView tvKingTipsDescription = rootView.findViewById(id);
            if (tvKingTipsDescription == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            // All five anchors are checked before any point, and all points before any terms
            // entry, so a missing tv_term_anchor_5 is reported ahead of a missing tv_term_point_1.
            id = R.id.tv_term_anchor_1;
            TextView tvTermAnchor1 = rootView.findViewById(id);
            if (tvTermAnchor1 == null) {
                break missingId;
            }

            id = R.id.tv_term_anchor_2;
            TextView tvTermAnchor2 = rootView.findViewById(id);
            if (tvTermAnchor2 == null) {
                break missingId;
            }

            id = R.id.tv_term_anchor_3;
            TextView tvTermAnchor3 = rootView.findViewById(id);
            if (tvTermAnchor3 == null) {
                break missingId;
            }

            id = R.id.tv_term_anchor_4;
            TextView tvTermAnchor4 = rootView.findViewById(id);
            if (tvTermAnchor4 == null) {
                break missingId;
            }

            id = R.id.tv_term_anchor_5;
            TextView tvTermAnchor5 = rootView.findViewById(id);
            if (tvTermAnchor5 == null) {
                break missingId;
            }

            id = R.id.tv_term_point_1;
            View tvTermPoint1 = rootView.findViewById(id);
            if (tvTermPoint1 == null) {
                break missingId;
            }

            id = R.id.tv_term_point_2;
            View tvTermPoint2 = rootView.findViewById(id);
            if (tvTermPoint2 == null) {
                break missingId;
            }

            id = R.id.tv_term_point_3;
            View tvTermPoint3 = rootView.findViewById(id);
            if (tvTermPoint3 == null) {
                break missingId;
            }

            id = R.id.tv_term_point_4;
            View tvTermPoint4 = rootView.findViewById(id);
            if (tvTermPoint4 == null) {
                break missingId;
            }

            id = R.id.tv_term_point_5;
            View tvTermPoint5 = rootView.findViewById(id);
            if (tvTermPoint5 == null) {
                break missingId;
            }

            id = R.id.tv_terms_1;
            TextView tvTerms1 = rootView.findViewById(id);
            if (tvTerms1 == null) {
                break missingId;
            }

            id = R.id.tv_terms_2;
            TextView tvTerms2 = rootView.findViewById(id);
            if (tvTerms2 == null) {
                break missingId;
            }

            id = R.id.tv_terms_3;
            TextView tvTerms3 = rootView.findViewById(id);
            if (tvTerms3 == null) {
                break missingId;
            }

            id = R.id.tv_terms_4;
            TextView tvTerms4 = rootView.findViewById(id);
            if (tvTerms4 == null) {
                break missingId;
            }

            id = R.id.tv_terms_5;
            TextView tvTerms5 = rootView.findViewById(id);
            if (tvTerms5 == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for the constructor; it already passed the same cast into
            // scrollView, so this one cannot fail.
            return new FragmentDeleteAccountConfirmTermsBinding((ScrollView) rootView, btnConfirm,
                    cbAgree, clKindTips, ivWarn, scrollView, tvKingTipsDescription, tvPhone,
                    tvTermAnchor1, tvTermAnchor2, tvTermAnchor3, tvTermAnchor4, tvTermAnchor5,
                    tvTermPoint1, tvTermPoint2, tvTermPoint3, tvTermPoint4, tvTermPoint5,
                    tvTerms1, tvTerms2, tvTerms3, tvTerms4, tvTerms5, tvTips, tvTitle);
        }
        // Reached only through a break, because the block returns on success; getResourceName maps
        // the stored ID to its package-qualified name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
