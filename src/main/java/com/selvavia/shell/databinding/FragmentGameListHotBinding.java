/*
 * Binds the hot-games list layout, which has just two required parts: an error panel and a list
 * wrapper. Each part is itself an included layout held as a nested binding. `inflate` creates the
 * views and can attach them, then `bind` resolves both ids in order. `bind` throws
 * `NullPointerException` naming the first id it cannot find.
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

public final class FragmentGameListHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieceListErrorAlBinding errorContainer;

  @NonNull
  public final LayoutHomeListBinding wrapper;

  private FragmentGameListHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieceListErrorAlBinding errorContainer, @NonNull LayoutHomeListBinding wrapper) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListHotBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached, and with no parent the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by `addView` below rather than by the inflater. A true `attachToParent`
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_list_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListHotBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      // The error panel is checked first, so if both parts are missing the message names
      // `errorContainer`.
      if (errorContainer == null) {
        break missingId;
      }
      PieceListErrorAlBinding binding_errorContainer = PieceListErrorAlBinding.bind(errorContainer);

      id = R.id.wrapper;
      View wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }
      LayoutHomeListBinding binding_wrapper = LayoutHomeListBinding.bind(wrapper);

      // The cast requires a `ConstraintLayout` root; any other view type throws
      // `ClassCastException`.
      return new FragmentGameListHotBinding((ConstraintLayout) rootView, binding_errorContainer,
          binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
