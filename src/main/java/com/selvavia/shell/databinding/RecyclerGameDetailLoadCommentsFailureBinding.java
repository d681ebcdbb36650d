/*
 * Binds the recycler_game_detail_load_comments_failure layout, whose ConstraintLayout root holds a
 * single included layout under the ID layout_error. bind finds that included view, passes it to
 * PieceListErrorAlBinding.bind and stores the result. If the ID is absent, it throws a
 * NullPointerException naming layout_error.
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

public final class RecyclerGameDetailLoadCommentsFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child exposed; it is the nested binding object, not the included root view.
   */
  @NonNull
  public final PieceListErrorAlBinding layoutError;

  private RecyclerGameDetailLoadCommentsFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieceListErrorAlBinding layoutError) {
    this.rootView = rootView;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameDetailLoadCommentsFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameDetailLoadCommentsFailureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, provides layout params. Attaching happens only through addView
    // below, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_game_detail_load_comments_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameDetailLoadCommentsFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_error;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates as is, since only a null lookup result
      // reaches the missing-ID message.
      PieceListErrorAlBinding binding_layoutError = PieceListErrorAlBinding.bind(layoutError);

      return new RecyclerGameDetailLoadCommentsFailureBinding((ConstraintLayout) rootView,
          binding_layoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
