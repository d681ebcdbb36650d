/*
 * Gives typed access to the search result footer layout and its two text views. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up btnSecond and then tvFirst
 * by ID, throwing for the first one that is missing. When both are found it casts the root to
 * ConstraintLayout and builds the holder.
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

public final class LayoutSearchResultFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView despite its name, so the layout element with this ID must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnSecond;

    @NonNull
    public final TextView tvFirst;

    private LayoutSearchResultFooterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSecond, @NonNull TextView tvFirst) {
        this.rootView = rootView;
        this.btnSecond = btnSecond;
        this.tvFirst = tvFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchResultFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root suitable layout parameters.
        // The optional addView attaches it.
        View root = inflater.inflate(R.layout.layout_search_result_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchResultFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // btnSecond is checked before tvFirst. When both are missing, the exception names
        // btnSecond.
        missingId: {
            id = R.id.btnSecond;
            TextView btnSecond = rootView.findViewById(id);
            if (btnSecond == null) {
                break missingId;
            }

            id = R.id.tvFirst;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            // The root cast happens only after both lookups succeed, so a wrong root type shows up
            // as ClassCastException rather than a missing-view error.
            return new LayoutSearchResultFooterBinding((ConstraintLayout) rootView, btnSecond,
                    tvFirst);
        }
        // id still holds whichever lookup failed, and getResourceName makes it readable for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
