/*
 * Binds the fragment_clean_wrapper layout, whose LinearLayoutCompat root holds a FrameLayout and a
 * toolbar section. inflate produces the tree detached, optionally adds it to the parent, then
 * calls bind. bind requires both IDs and wraps the toolbar view in a PieceDefaultToolbarBinding
 * built by that class's own bind, so the toolbar field is a nested binding rather than a view.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentCleanWrapperBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final PieceDefaultToolbarBinding toolbar;

    private FragmentCleanWrapperBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout fl,
            @NonNull PieceDefaultToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fl = fl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCleanWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCleanWrapperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching is done separately below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_clean_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCleanWrapperBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is only handed on to the nested binding.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind leaves this method directly instead of going
            // through the missing-ID message below.
            PieceDefaultToolbarBinding binding_toolbar = PieceDefaultToolbarBinding.bind(toolbar);

            // The cast requires the layout to have a LinearLayoutCompat at its top; otherwise
            // ClassCastException is thrown.
            return new FragmentCleanWrapperBinding((LinearLayoutCompat) rootView, fl,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
