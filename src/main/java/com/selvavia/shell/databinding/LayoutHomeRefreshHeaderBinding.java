/*
 * Gives typed access to the views of the home refresh header layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind treats the root itself as the background
 * RelativeLayout and requires two children, a status image and a status text, found by ID. A
 * missing child ends bind with an exception that names it, so no holder with null fields is ever
 * built.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class LayoutHomeRefreshHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout homeRefreshHeaderBackground;

    @NonNull
    public final ImageView statusIv;

    @NonNull
    public final TextView statusTv;

    private LayoutHomeRefreshHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout homeRefreshHeaderBackground, @NonNull ImageView statusIv,
            @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.homeRefreshHeaderBackground = homeRefreshHeaderBackground;
        this.statusIv = statusIv;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still gives the root layout parameters from that
        // parent. Attaching happens afterwards only when the caller asks for it.
        View root = inflater.inflate(R.layout.layout_home_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeRefreshHeaderBinding bind(@NonNull View rootView) {
        // The background field is the root itself, not a separate child. The cast throws
        // ClassCastException if the layout's root is not a RelativeLayout.
        RelativeLayout homeRefreshHeaderBackground = (RelativeLayout) rootView;

        // Stops at the first missing view and reports its ID.
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the missing view's
        // ID. The return inside runs only when both lookups succeed.
        missingId: {
            id = R.id.statusIv;
            ImageView statusIv = rootView.findViewById(id);
            if (statusIv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = rootView.findViewById(id);
            if (statusTv == null) {
                break missingId;
            }

            return new LayoutHomeRefreshHeaderBinding((RelativeLayout) rootView,
                    homeRefreshHeaderBackground, statusIv, statusTv);
        }
        // Execution reaches this point only through a break, so id is the first ID whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
