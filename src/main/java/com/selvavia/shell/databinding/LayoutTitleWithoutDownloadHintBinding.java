/*
 * Gives typed access to a title bar layout with a back container and a title text. Both inflate
 * overloads inflate the layout and pass its root to bind. bind treats the root itself as clTitle2,
 * then requires fl_back and tv_title by ID. It throws, naming the first missing ID, so it never
 * returns a holder with null fields.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutTitleWithoutDownloadHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field refers to the root itself, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clTitle2;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final TextView tvTitle;

    private LayoutTitleWithoutDownloadHintBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle2, @NonNull FrameLayout flBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle2 = clTitle2;
        this.flBack = flBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleWithoutDownloadHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleWithoutDownloadHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from it. The
        // optional addView attaches it afterwards.
        View root = inflater.inflate(R.layout.layout_title_without_download_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleWithoutDownloadHintBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-child check runs.
        ConstraintLayout clTitle2 = (ConstraintLayout) rootView;

        // Stops at the first missing view and reports its ID.
        int id;
        // fl_back is checked before tv_title. If both are missing, the exception names fl_back.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = rootView.findViewById(id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same root object is passed both as the root and as clTitle2.
            return new LayoutTitleWithoutDownloadHintBinding((ConstraintLayout) rootView, clTitle2,
                    flBack, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
