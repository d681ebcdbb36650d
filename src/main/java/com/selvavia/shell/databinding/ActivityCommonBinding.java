/*
 * Wraps the activity_common layout, whose root is a LinearLayout, and holds its fragment
 * placeholder and its toolbar, the latter bound through PieceDefaultToolbarBinding. Both inflate
 * overloads route through bind, which looks up each required view by id and throws if any is
 * absent, so a returned binding always has every field set.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final PieceDefaultToolbarBinding toolbar;

  private ActivityCommonBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPlaceholder, @NonNull PieceDefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while the
    // view is added separately below; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = rootView.findViewById(R.id.fragment_placeholder);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by PieceDefaultToolbarBinding.bind, and the field exposes that
      // binding in place of the raw View.
      PieceDefaultToolbarBinding binding_toolbar = PieceDefaultToolbarBinding.bind(toolbar);

      return new ActivityCommonBinding((LinearLayout) rootView, fragmentPlaceholder,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
