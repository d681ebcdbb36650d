/*
 * Wraps a layout that has no bound children, giving typed access only to its ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind only checks for
 * null and casts the root, so a missing child view can never make it fail.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutSearchResultFooterBlankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSearchResultFooterBlankBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchResultFooterBlankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchResultFooterBlankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation even when the root is not
        // attached.
        View root = inflater.inflate(R.layout.layout_search_result_footer_blank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchResultFooterBlankBinding bind(@NonNull View rootView) {
        // Casting null would not fail in Java, so this check makes a null root throw at once, with
        // the parameter name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new LayoutSearchResultFooterBlankBinding((ConstraintLayout) rootView);
    }
}
