/*
 * Wraps a layout whose root is itself the styled player view, giving typed access to it. Both
 * inflate overloads inflate the layout and pass the root to bind. bind performs no child lookups,
 * so a wrong root type is its only failure besides null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.SdgStylePlayerView;
import com.selvavia.shell.R;

public final class LayoutPlayerViewBinding implements ViewBinding {
    @NonNull
    private final SdgStylePlayerView rootView;

    @NonNull
    public final SdgStylePlayerView playerView;

    private LayoutPlayerViewBinding(@NonNull SdgStylePlayerView rootView,
            @NonNull SdgStylePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public SdgStylePlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_player_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerViewBinding bind(@NonNull View rootView) {
        // Casting null would succeed quietly in Java, so this explicit check rejects a null root
        // with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same root is passed twice, so getRoot and playerView refer to one object.
        return new LayoutPlayerViewBinding((SdgStylePlayerView) rootView,
                (SdgStylePlayerView) rootView);
    }
}
