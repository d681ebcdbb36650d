/*
 * Holds typed references to the views of the fragment_clean_scan layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout into a view tree and hands
 * its root to bind. bind looks up eight required children by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when all eight are found does it
 * build the holder, whose public fields are final and non-null. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentCleanScanBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which is what the ViewBinding contract
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgBtnScan;

    @NonNull
    public final TextView btnScan;

    @NonNull
    public final ExpandableListView expandList;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView pbIndicator;

    /**
     * The only field typed as CircularProgressBar, so the element with ID pb_scan must be that
     * class or a subclass, or the implicit cast in bind throws ClassCastException.
     */
    @NonNull
    public final CircularProgressBar pbScan;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvWaiting;

    private FragmentCleanScanBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBtnScan,
            @NonNull TextView btnScan, @NonNull ExpandableListView expandList,
            @NonNull ImageView ivScan, @NonNull ImageView pbIndicator,
            @NonNull CircularProgressBar pbScan, @NonNull TextView tvScan,
            @NonNull TextView tvWaiting) {
        this.rootView = rootView;
        this.bgBtnScan = bgBtnScan;
        this.btnScan = btnScan;
        this.expandList = expandList;
        this.ivScan = ivScan;
        this.pbIndicator = pbIndicator;
        this.pbScan = pbScan;
        this.tvScan = tvScan;
        this.tvWaiting = tvWaiting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCleanScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means layout_ attributes on the layout's root element have
        // no container to be turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCleanScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, so the inflater returns the
        // layout's own root rather than parent; passing parent still lets it build matching layout
        // parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_clean_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCleanScanBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each step sets id before its lookup, so a break leaves id at the first missing view;
        // with both tv_scan and tv_waiting absent, the error names tv_scan.
        missingId: {
            id = R.id.bg_btn_scan;
            View bgBtnScan = rootView.findViewById(id);
            if (bgBtnScan == null) {
                break missingId;
            }

            id = R.id.btn_scan;
            TextView btnScan = rootView.findViewById(id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.expand_list;
            ExpandableListView expandList = rootView.findViewById(id);
            if (expandList == null) {
                break missingId;
            }

            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.pb_indicator;
            ImageView pbIndicator = rootView.findViewById(id);
            if (pbIndicator == null) {
                break missingId;
            }

            id = R.id.pb_scan;
            CircularProgressBar pbScan = rootView.findViewById(id);
            if (pbScan == null) {
                break missingId;
            }

            id = R.id.tv_scan;
            TextView tvScan = rootView.findViewById(id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tv_waiting;
            TextView tvWaiting = rootView.findViewById(id);
            if (tvWaiting == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new FragmentCleanScanBinding((ConstraintLayout) rootView, bgBtnScan, btnScan,
                    expandList, ivScan, pbIndicator, pbScan, tvScan, tvWaiting);
        }
        // Reached only through a break; getResourceName turns the numeric ID back into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
