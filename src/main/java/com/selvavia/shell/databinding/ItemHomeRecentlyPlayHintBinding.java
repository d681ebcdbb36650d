/*
 * Wraps the inflated item_home_recently_play_hint layout, whose root must be a RelativeLayout, in
 * a typed view-binding holder. inflate creates the view and hands it to bind, which performs the
 * wrapping. getRoot returns that same root.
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

public final class ItemHomeRecentlyPlayHintBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private ItemHomeRecentlyPlayHintBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemHomeRecentlyPlayHintBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView. A root that is not a
        // RelativeLayout fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemHomeRecentlyPlayHintBinding((RelativeLayout) rootView);
    }

    @NonNull
    public static ItemHomeRecentlyPlayHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecentlyPlayHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the inflater derive layout params from it. The
        // view is then added explicitly only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_recently_play_hint, parent, false);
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
