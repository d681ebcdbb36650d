/*
 * Binds the dialog_game_custom_column layout, whose ConstraintLayout root holds a close image, a
 * plain View dialogBlock, a nested ConstraintLayout title area, a ScrollView, a
 * NonScrollingTextView and a title text view. inflate creates the tree and hands it to bind. bind
 * resolves the six children by id and builds the binding through the private constructor only when
 * all are present; otherwise it throws.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.NonScrollingTextView;
import com.selvavia.shell.R;

public final class DialogGameCustomColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as plain View, so a view of any class with this id binds without a cast failure.
   */
  @NonNull
  public final View dialogBlock;

  @NonNull
  public final ConstraintLayout dialogTitleArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NonScrollingTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogGameCustomColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull View dialogBlock,
      @NonNull ConstraintLayout dialogTitleArea, @NonNull ScrollView scrollView,
      @NonNull NonScrollingTextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBlock = dialogBlock;
    this.dialogTitleArea = dialogTitleArea;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCustomColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCustomColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params are applied to the root. The inflater itself never
    // attaches the root; that is left to addView.
    View root = inflater.inflate(R.layout.dialog_game_custom_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCustomColumnBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and id is updated before each one, so breaking out leaves it on
    // the first absent child. If closeIv and tvTitle are both absent, closeIv is reported.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialogBlock;
      View dialogBlock = rootView.findViewById(id);
      if (dialogBlock == null) {
        break missingId;
      }

      id = R.id.dialogTitleArea;
      ConstraintLayout dialogTitleArea = rootView.findViewById(id);
      if (dialogTitleArea == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // A view with this id of any class other than NonScrollingTextView throws ClassCastException
      // here.
      NonScrollingTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogGameCustomColumnBinding((ConstraintLayout) rootView, closeIv, dialogBlock,
          dialogTitleArea, scrollView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
