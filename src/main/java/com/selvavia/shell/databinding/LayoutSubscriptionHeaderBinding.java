/*
 * Gives typed access to the subscription header layout: three images and a title text. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up closeIv, headerIv,
 * titleIv and titleTv in that order. It throws, naming the ID, at the first one that is missing,
 * and builds the holder only once all four are found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutSubscriptionHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ImageView headerIv;

    /**
     * titleIv and titleTv sit side by side as an image and a text view, and each needs its own ID
     * in the layout.
     */
    @NonNull
    public final ImageView titleIv;

    @NonNull
    public final TextView titleTv;

    private LayoutSubscriptionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeIv, @NonNull ImageView headerIv, @NonNull ImageView titleIv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.headerIv = headerIv;
        this.titleIv = titleIv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout parameters from it. Attaching
        // happens only when the caller asks for it.
        View root = inflater.inflate(R.layout.layout_subscription_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSubscriptionHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each failed lookup leaves this labelled block with id set to that view's ID. If closeIv
        // and headerIv are found but titleIv is not, the exception names titleIv and titleTv is
        // never looked up.
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.headerIv;
            ImageView headerIv = rootView.findViewById(id);
            if (headerIv == null) {
                break missingId;
            }

            id = R.id.titleIv;
            ImageView titleIv = rootView.findViewById(id);
            if (titleIv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found. A root of
            // another type throws ClassCastException at this point.
            return new LayoutSubscriptionHeaderBinding((ConstraintLayout) rootView, closeIv,
                    headerIv, titleIv, titleTv);
        }
        // This is reached only through a break, so id is the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
