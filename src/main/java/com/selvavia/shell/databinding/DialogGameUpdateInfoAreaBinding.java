/*
 * Wraps the dialog_game_update_info_area layout so callers reach its eight child views through
 * typed final fields. Both inflate overloads end in bind, and bind can also take a tree that is
 * already inflated. bind resolves every child by id under the root before it builds the object, so
 * a returned binding never holds a null view. A missing child stops bind with an exception that
 * names its id.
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

public final class DialogGameUpdateInfoAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final View dialogBlock;

  @NonNull
  public final ConstraintLayout dialogTitleArea;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NonScrollingTextView tvHipsContent;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionDate;

  @NonNull
  public final TextView tvTitle;

  private DialogGameUpdateInfoAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull View dialogBlock,
      @NonNull ConstraintLayout dialogTitleArea, @NonNull ScrollView scrollView,
      @NonNull NonScrollingTextView tvHipsContent, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBlock = dialogBlock;
    this.dialogTitleArea = dialogTitleArea;
    this.scrollView = scrollView;
    this.tvHipsContent = tvHipsContent;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionDate = tvNewVersionDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameUpdateInfoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is attached nowhere and gets no layout params from a parent, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameUpdateInfoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params fit it, and attaching is done by hand
    // below. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_game_update_info_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameUpdateInfoAreaBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both scrollView and tvTitle are absent, the message
      // names scrollView, because the block exits at the first null.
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

      id = R.id.tvHipsContent;
      NonScrollingTextView tvHipsContent = rootView.findViewById(id);
      if (tvHipsContent == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersionDate;
      TextView tvNewVersionDate = rootView.findViewById(id);
      if (tvNewVersionDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogGameUpdateInfoAreaBinding((ConstraintLayout) rootView, closeIv, dialogBlock,
          dialogTitleArea, scrollView, tvHipsContent, tvNewVersion, tvNewVersionDate, tvTitle);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
