/*
 * Binds dialog_game_tips: inflate creates the tree, and bind resolves six children in a fixed
 * order, among them a ScrollView and a NonScrollingTextView from the core widget package. Success
 * yields a holder whose references are all final. The first missing view instead produces a
 * NullPointerException naming its id, and the root must be a ConstraintLayout.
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

@SuppressWarnings("StringFormatInvalid")
public final class DialogGameTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Kept as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View dialogBlock;

  @NonNull
  public final ConstraintLayout dialogTitleArea;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as NonScrollingTextView, so callers get that class's own API; its behaviour lives in
   * that class.
   */
  @NonNull
  public final NonScrollingTextView tvHipsContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only through bind.
   */
  private DialogGameTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull View dialogBlock, @NonNull ConstraintLayout dialogTitleArea,
      @NonNull ScrollView scrollView, @NonNull NonScrollingTextView tvHipsContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogBlock = dialogBlock;
    this.dialogTitleArea = dialogTitleArea;
    this.scrollView = scrollView;
    this.tvHipsContent = tvHipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done by hand so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.dialog_game_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // A plain View lookup: any view type with this id satisfies it.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new DialogGameTipsBinding((ConstraintLayout) rootView, closeIv, dialogBlock,
          dialogTitleArea, scrollView, tvHipsContent, tvTitle);
    }
    // For example, if scrollView is absent, id is R.id.scrollView here and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
