/*
 * Gives typed access to the views of the home page tab layout, so callers need no repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. bind casts the
 * root to ConstraintLayout, finds the text view and the red-dot view by ID, and builds the holder
 * through the private constructor. The root also serves as clContainer, so getRoot and clContainer
 * return the same object. A missing child makes bind throw instead of returning a partly filled
 * holder.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutHomePageTabCustomBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final TextView text1;

    @NonNull
    public final View vRedDot;

    private LayoutHomePageTabCustomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContainer, @NonNull TextView text1,
            @NonNull View vRedDot) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.text1 = text1;
        this.vRedDot = vRedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePageTabCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePageTabCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still gives the root layout parameters from that
        // parent. Attaching is then done separately by addView.
        View root = inflater.inflate(R.layout.layout_home_page_tab_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePageTabCustomBinding bind(@NonNull View rootView) {
        ConstraintLayout clContainer = (ConstraintLayout) rootView;

        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // This lookup uses the platform ID android.R.id.text1 rather than an app ID, so the
            // layout must give its text view that framework ID.
            id = android.R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.v_red_dot;
            View vRedDot = rootView.findViewById(id);
            if (vRedDot == null) {
                break missingId;
            }

            return new LayoutHomePageTabCustomBinding((ConstraintLayout) rootView, clContainer,
                    text1, vRedDot);
        }
        // The id variable still holds the ID that failed, for example R.id.v_red_dot when text1
        // was found but the dot was not. getResourceName turns it into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
