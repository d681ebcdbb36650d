/*
 * Wraps a game info item layout so that its two LinearLayouts, its list, its title and its divider
 * are reachable as typed fields after one lookup pass. inflate builds the view tree and hands it
 * to bind, which resolves the five children and throws with the first missing ID instead of
 * returning an incomplete object. The RecyclerView is returned without an adapter or layout
 * manager set here, and it shows no items until the caller sets both.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameDetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llLabels;

    @NonNull
    public final RecyclerView rvGameInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    private ItemGameDetailInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llLabels,
            @NonNull RecyclerView rvGameInfo, @NonNull TextView tvTitle, @NonNull View vDivider) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.llLabels = llLabels;
        this.rvGameInfo = rvGameInfo;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes produce no layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params here; attachment happens separately so that
        // bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_game_detail_info, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup exits the labeled block with id naming that view. For instance, if
        // rv_game_info is missing, llContainer and llLabels were already found, but the exception
        // names rv_game_info.
        missingId: {
            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_labels;
            LinearLayout llLabels = (LinearLayout) rootView.findViewById(id);
            if (llLabels == null) {
                break missingId;
            }

            id = R.id.rv_game_info;
            RecyclerView rvGameInfo = (RecyclerView) rootView.findViewById(id);
            if (rvGameInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise this cast throws.
            return new ItemGameDetailInfoBinding((ConstraintLayout) rootView, llContainer,
                    llLabels, rvGameInfo, tvTitle, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
