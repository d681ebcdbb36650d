/*
 * Binds the feedback-button row layout, whose LinearLayout root contains one required TextView;
 * inflate loads the layout and bind resolves the child or throws, naming the missing id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameFeedbackBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackTagTv;

  private ItemGameFeedbackBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackTagTv) {
    this.rootView = rootView;
    this.feedbackTagTv = feedbackTagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameFeedbackBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, so whoever adds the view
    // must give it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFeedbackBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_feedback_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFeedbackBtnBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.feedbackTagTv;
      TextView feedbackTagTv = rootView.findViewById(id);
      if (feedbackTagTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemGameFeedbackBtnBinding((LinearLayout) rootView, feedbackTagTv);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
