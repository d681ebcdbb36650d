/*
 * Binds the new-games list layout to its error panel and list wrapper, each held as a nested
 * binding of an included layout. `inflate` creates the view tree and can attach it, then passes
 * the root to `bind`. `bind` resolves the two ids in order and throws `NullPointerException`
 * naming the first one absent.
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

public final class FragmentGameListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieceListErrorAlBinding errorContainer;

  /**
   * A nested binding over the included list layout, whose inner views are reached through it.
   */
  @NonNull
  public final LayoutHomeListBinding wrapper;

  private FragmentGameListNewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGameListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; `addView` below does it when asked, and that path requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameListNewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.errorContainer;
      View errorContainer = rootView.findViewById(id);
      // The lookup order is fixed: `errorContainer` is checked before `wrapper`, so it is the one
      // reported if both are absent.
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

      // The root must be a `ConstraintLayout`, or the cast throws `ClassCastException`.
      return new FragmentGameListNewBinding((ConstraintLayout) rootView, binding_errorContainer,
          binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
