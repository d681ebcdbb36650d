/*
 * Binds the layout shown when a game is taken down. It holds a back button text, an empty-state
 * image, a description text and an included toolbar, which is wrapped as a nested binding.
 * `inflate` builds the view tree and optionally attaches it, then `bind` resolves the four
 * children by id in a fixed order. `bind` throws `NullPointerException` with the resource name of
 * the first child it cannot find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentGameTakeDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * `backBtn` is a `TextView`, not a `Button`, so click handling is whatever the caller sets on
   * it.
   */
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A nested binding over the included toolbar layout.
   */
  @NonNull
  public final PieceDefaultToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  private FragmentGameTakeDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull ImageView ivEmpty, @NonNull PieceDefaultToolbarBinding toolbar,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.ivEmpty = ivEmpty;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameTakeDownBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached, and with no parent its root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameTakeDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to `addView` below. When `attachToParent` is true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_game_take_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameTakeDownBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // `backBtn` is checked first and `tvDesc` last, so only the earliest missing id appears in
      // the error.
      id = R.id.backBtn;
      TextView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created before `tvDesc` is looked up. A missing `tvDesc` therefore
      // still throws after the toolbar has been wrapped.
      PieceDefaultToolbarBinding binding_toolbar = PieceDefaultToolbarBinding.bind(toolbar);

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `ConstraintLayout`; another type throws
      // `ClassCastException`.
      return new FragmentGameTakeDownBinding((ConstraintLayout) rootView, backBtn, ivEmpty,
          binding_toolbar, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
