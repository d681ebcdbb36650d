/*
 * Holds typed references to the views of a list screen: a FrameLayout root, an error piece wrapped
 * in its own binding, a progress bar, a RecyclerView inside a SwipeRefreshLayout, and a shadow
 * view. The inflate overloads create the layout and pass it to bind, which looks up each child by
 * id. bind throws as soon as a required child is missing, so a returned instance always has every
 * field filled.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentBaseListBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerList;

    @NonNull
    public final PieceListErrorAlBinding layoutError;

    @NonNull
    public final ProgressBar pgListLoading;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout swiperefresh;

    @NonNull
    public final View vShadow;

    private FragmentBaseListBinding(@NonNull FrameLayout rootView,
                                    @NonNull FrameLayout containerList,
            @NonNull PieceListErrorAlBinding layoutError, @NonNull ProgressBar pgListLoading,
            @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh,
            @NonNull View vShadow) {
        this.rootView = rootView;
        this.containerList = containerList;
        this.layoutError = layoutError;
        this.pgListLoading = pgListLoading;
        this.recyclerview = recyclerview;
        this.swiperefresh = swiperefresh;
        this.vShadow = vShadow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params; the view
        // is then added by hand only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_base_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseListBinding bind(@NonNull View rootView) {
        // containerList is the root view itself cast to FrameLayout, not a child found by id, so
        // both fields point to the same view.
        FrameLayout containerList = (FrameLayout) rootView;

        int id;
        // Before each lookup, id is set to the id being searched for. The first view that is
        // missing breaks out of the block, and the exception below names that id.
        missingId: {
            id = R.id.layout_error;
            View layoutError = rootView.findViewById(id);
            if (layoutError == null) {
                break missingId;
            }
            // The error piece gets its own binding, so a missing child inside it fails in
            // PieceListErrorAlBinding.bind, not here.
            PieceListErrorAlBinding binding_layoutError = PieceListErrorAlBinding.bind(layoutError);

            id = R.id.pg_list_loading;
            ProgressBar pgListLoading = rootView.findViewById(id);
            if (pgListLoading == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.v_shadow;
            View vShadow = rootView.findViewById(id);
            if (vShadow == null) {
                break missingId;
            }

            return new FragmentBaseListBinding((FrameLayout) rootView, containerList,
                    binding_layoutError, pgListLoading, recyclerview, swiperefresh, vShadow);
        }
        // Reaching this line means one of the five lookups came back null; getResourceName turns
        // the last id tried into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
