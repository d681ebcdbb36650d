/*
 * Binds the fragment_cunstom_page layout, whose ConstraintLayout root holds two sections found by
 * the IDs layout_title and wrapper. bind looks each one up and throws a NullPointerException
 * naming the first absent ID. Each found view goes to the matching binding class's bind, so the
 * resulting holder exposes nested bindings instead of raw views.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentCunstomPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutBottomTabPageTitleBinding layoutTitle;

    @NonNull
    public final LayoutHomePageListBinding wrapper;

    private FragmentCunstomPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutBottomTabPageTitleBinding layoutTitle,
            @NonNull LayoutHomePageListBinding wrapper) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCunstomPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCunstomPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching means bind always sees the layout's own root rather than
        // parent. The root is added to parent afterwards only when asked, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_cunstom_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCunstomPageBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title binding is built before wrapper is checked, so if wrapper is missing, that
            // work is discarded when the exception is thrown.
            LayoutBottomTabPageTitleBinding binding_layoutTitle = LayoutBottomTabPageTitleBinding.bind(layoutTitle);

            id = R.id.wrapper;
            View wrapper = rootView.findViewById(id);
            if (wrapper == null) {
                break missingId;
            }
            LayoutHomePageListBinding binding_wrapper = LayoutHomePageListBinding.bind(wrapper);

            // Requires a ConstraintLayout root; any other type fails here with ClassCastException.
            return new FragmentCunstomPageBinding((ConstraintLayout) rootView,
                    binding_layoutTitle, binding_wrapper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
