/*
 * Binds the dialog_feedback layout, whose LinearLayout root contains eight required child views,
 * among them an EditText, a FlexboxLayout and a ShapeableImageView. The public fields mirror those
 * views one for one and are set once by the private constructor. Callers get an instance through
 * inflate, which creates the tree, or through bind on a tree that already exists. Both paths end
 * in the same chain of id lookups.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvavia.shell.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView dontShowAgainTv;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final FlexboxLayout feedbackFlexbox;

  @NonNull
  public final ShapeableImageView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipTv;

  /**
   * Takes the already checked views in the same order bind finds them; no argument is checked
   * again here.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView dontShowAgainTv, @NonNull EditText feedbackEt,
      @NonNull FlexboxLayout feedbackFlexbox, @NonNull ShapeableImageView gameIconIv,
      @NonNull TextView gameNameTv, @NonNull TextView submitTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dontShowAgainTv = dontShowAgainTv;
    this.feedbackEt = feedbackEt;
    this.feedbackFlexbox = feedbackFlexbox;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.submitTv = submitTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the new root parent's layout params.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, which searches rootView and its
    // descendants. The first null result breaks to the error code with id still set to that view.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dontShowAgainTv;
      TextView dontShowAgainTv = rootView.findViewById(id);
      if (dontShowAgainTv == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedbackFlexbox;
      // The assignment casts the found view to FlexboxLayout, so a view with this id of another
      // type throws ClassCastException instead of breaking out.
      FlexboxLayout feedbackFlexbox = rootView.findViewById(id);
      if (feedbackFlexbox == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      ShapeableImageView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = rootView.findViewById(id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = rootView.findViewById(id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root must itself be a
      // LinearLayout.
      return new DialogFeedbackBinding((LinearLayout) rootView, closeIv, dontShowAgainTv, feedbackEt,
          feedbackFlexbox, gameIconIv, gameNameTv, submitTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
