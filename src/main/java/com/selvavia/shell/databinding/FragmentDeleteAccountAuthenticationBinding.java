/*
 * Gives direct, typed access to the controls of the fragment_delete_account_authentication layout:
 * a button, an EditText, four TextViews and two views kept as plain View. The inflate overloads
 * produce the view tree and delegate to bind. bind checks eight IDs in declaration order and
 * throws a NullPointerException with the resource name of the first missing one. Once built, every
 * public field is final and non-null, and getRoot returns the ConstraintLayout at the top of the
 * tree.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentDeleteAccountAuthenticationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNextStep;

    /**
     * Typed as EditText, so the element with ID et_code must be an EditText or subclass; otherwise
     * the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvTitle;

    /**
     * Kept as plain View, so any view class in the layout with this ID is accepted.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    private FragmentDeleteAccountAuthenticationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnNextStep, @NonNull EditText etCode, @NonNull TextView tvPhone,
            @NonNull TextView tvRegion, @NonNull TextView tvSendCode, @NonNull TextView tvTitle,
            @NonNull View vLine1, @NonNull View vLine2) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.etCode = etCode;
        this.tvPhone = tvPhone;
        this.tvRegion = tvRegion;
        this.tvSendCode = tvSendCode;
        this.tvTitle = tvTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteAccountAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from returning parent, which would make bind search
        // the wrong tree. Attaching is done by hand next and requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_delete_account_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteAccountAuthenticationBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // The labeled block acts as a single failure exit: each check that finds null breaks out
        // with id still set to the ID it just searched for. If et_code and tv_title are both
        // absent, the exception names et_code because it is checked first.
        missingId: {
            id = R.id.btn_next_step;
            Button btnNextStep = rootView.findViewById(id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_region;
            TextView tvRegion = rootView.findViewById(id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_send_code;
            TextView tvSendCode = rootView.findViewById(id);
            if (tvSendCode == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            return new FragmentDeleteAccountAuthenticationBinding((ConstraintLayout) rootView,
                    btnNextStep, etCode, tvPhone, tvRegion, tvSendCode, tvTitle, vLine1, vLine2);
        }
        // Resolves the numeric ID to a readable resource name for the message; this runs only
        // after a break, since success returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
