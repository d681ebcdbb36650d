/*
 * Plain view binding for the game detail wrapper layout. inflate loads the layout, and bind finds
 * the single FrameLayout with id fl and fails at once when it is missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentGameDetailWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private FragmentGameDetailWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and adds the view itself. When
    // attachToParent is true, parent must therefore be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_detail_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailWrapperBinding bind(@NonNull View rootView) {
    // android:id="@+id/fl"
    FrameLayout fl = (FrameLayout) rootView.findViewById(R.id.fl);
    // A missing view fails with the id's resource name in the message. The root is also cast to
    // FrameLayout, so a root of any other type throws ClassCastException.
    if (fl == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentGameDetailWrapperBinding((FrameLayout) rootView, fl);
  }
}
