/*
 * Wraps the inflated item_recently_played_header layout, whose root must be a RelativeLayout, in a
 * typed view-binding holder. inflate builds the view, bind wraps it, and getRoot returns the same
 * instance each time.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

import java.util.Objects;

public final class ItemRecentlyPlayedHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ItemRecentlyPlayedHeaderBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemRecentlyPlayedHeaderBinding bind(@NonNull View rootView) {
        // Rejects a null view with a NullPointerException carrying the message rootView. A root of
        // another type throws ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemRecentlyPlayedHeaderBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static ItemRecentlyPlayedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentlyPlayedHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root layout params from
        // parent. addView follows only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_recently_played_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
