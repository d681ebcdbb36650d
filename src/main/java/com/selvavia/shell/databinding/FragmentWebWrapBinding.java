/*
 * Gives typed access to the fragment_web_wrap layout, whose root is a LinearLayout holding a
 * FragmentContainerView and an included title layout. bind finds both views by id and wraps the
 * title view in its own LayoutBottomTabPageTitleBinding. It returns the holder, or throws naming
 * the first id that is missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentWebWrapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A nested binding rather than a plain view, so the title's inner views are reached through it.
   */
  @NonNull
  public final LayoutBottomTabPageTitleBinding layoutTitle;

  private FragmentWebWrapBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull LayoutBottomTabPageTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attaching is requested, the view is added by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebWrapBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View first, so a missing include is reported with its own id before
      // any nested binding is attempted.
      View layoutTitle = rootView.findViewById(R.id.layout_title);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding class, which does the lookups for the
      // title's inner views.
      LayoutBottomTabPageTitleBinding binding_layoutTitle = LayoutBottomTabPageTitleBinding.bind(layoutTitle);

      // The cast requires the root of fragment_web_wrap to be a LinearLayout.
      return new FragmentWebWrapBinding((LinearLayout) rootView, container, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
