/*
 * Binds the views of the fragment_delete_account_feedback layout to typed, non-null fields.
 * Callers get the five reason checkboxes with their labels and containers, the description field,
 * the word-count and skip texts, the finish button and two divider views, with no repeated
 * lookups. Both inflate overloads create the view tree and hand it to bind. bind looks up each
 * required id in a fixed order, casts each match to its widget type and passes them all to the
 * private constructor. A missing id ends binding with a NullPointerException naming that id, so an
 * instance exists only when every view was found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

/**
 * Every field is final and set once by the constructor, so an instance always refers to the views
 * of the one tree that was passed to bind.
 */
public final class FragmentDeleteAccountFeedbackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to ScrollView, so
   * the layout's top-level element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFeedbackAndFinish;

  @NonNull
  public final CheckBox cbReason1;

  @NonNull
  public final CheckBox cbReason2;

  @NonNull
  public final CheckBox cbReason3;

  @NonNull
  public final CheckBox cbReason4;

  @NonNull
  public final CheckBox cbReason5;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final FrameLayout flReasonContainer1;

  @NonNull
  public final FrameLayout flReasonContainer2;

  @NonNull
  public final FrameLayout flReasonContainer3;

  @NonNull
  public final FrameLayout flReasonContainer4;

  @NonNull
  public final FrameLayout flReasonContainer5;

  /**
   * A ConstraintLayout Group; changing its visibility also changes the visibility of the views it
   * references in the layout.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReason2;

  @NonNull
  public final TextView tvReason3;

  @NonNull
  public final TextView tvReason4;

  @NonNull
  public final TextView tvReason5;

  @NonNull
  public final TextView tvSkipFeedback;

  @NonNull
  public final TextView tvWordsNumber;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the constructor does no checks of its own.
   */
  private FragmentDeleteAccountFeedbackBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFeedbackAndFinish, @NonNull CheckBox cbReason1,
      @NonNull CheckBox cbReason2, @NonNull CheckBox cbReason3, @NonNull CheckBox cbReason4,
      @NonNull CheckBox cbReason5, @NonNull EditText etDescription,
      @NonNull FrameLayout flReasonContainer1, @NonNull FrameLayout flReasonContainer2,
      @NonNull FrameLayout flReasonContainer3, @NonNull FrameLayout flReasonContainer4,
      @NonNull FrameLayout flReasonContainer5, @NonNull Group group1, @NonNull TextView tvReason1,
      @NonNull TextView tvReason2, @NonNull TextView tvReason3, @NonNull TextView tvReason4,
      @NonNull TextView tvReason5, @NonNull TextView tvSkipFeedback, @NonNull TextView tvWordsNumber,
      @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnFeedbackAndFinish = btnFeedbackAndFinish;
    this.cbReason1 = cbReason1;
    this.cbReason2 = cbReason2;
    this.cbReason3 = cbReason3;
    this.cbReason4 = cbReason4;
    this.cbReason5 = cbReason5;
    this.etDescription = etDescription;
    this.flReasonContainer1 = flReasonContainer1;
    this.flReasonContainer2 = flReasonContainer2;
    this.flReasonContainer3 = flReasonContainer3;
    this.flReasonContainer4 = flReasonContainer4;
    this.flReasonContainer5 = flReasonContainer5;
    this.group1 = group1;
    this.tvReason1 = tvReason1;
    this.tvReason2 = tvReason2;
    this.tvReason3 = tvReason3;
    this.tvReason4 = tvReason4;
    this.tvReason5 = tvReason5;
    this.tvSkipFeedback = tvSkipFeedback;
    this.tvWordsNumber = tvWordsNumber;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the same ScrollView that bind received, which is the whole inflated tree when the
   * binding was made through inflate.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; passing parent still lets the inflater build layout
    // params of the parent's type for the root. Attaching is done by hand below so that the root
    // view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_delete_account_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out of this
    // labelled block, skipping the constructor call. Execution then falls through with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.btn_feedback_and_finish;
      // findViewById also matches rootView itself; if the view under this id is not a Button, the
      // cast throws ClassCastException rather than reporting a missing view.
      Button btnFeedbackAndFinish = (Button) rootView.findViewById(id);
      if (btnFeedbackAndFinish == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first one is
      // reported.
      id = R.id.cb_reason_1;
      CheckBox cbReason1 = (CheckBox) rootView.findViewById(id);
      if (cbReason1 == null) {
        break missingId;
      }

      id = R.id.cb_reason_2;
      CheckBox cbReason2 = (CheckBox) rootView.findViewById(id);
      if (cbReason2 == null) {
        break missingId;
      }

      id = R.id.cb_reason_3;
      CheckBox cbReason3 = (CheckBox) rootView.findViewById(id);
      if (cbReason3 == null) {
        break missingId;
      }

      id = R.id.cb_reason_4;
      CheckBox cbReason4 = (CheckBox) rootView.findViewById(id);
      if (cbReason4 == null) {
        break missingId;
      }

      id = R.id.cb_reason_5;
      CheckBox cbReason5 = (CheckBox) rootView.findViewById(id);
      if (cbReason5 == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = (EditText) rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.fl_reason_container_1;
      FrameLayout flReasonContainer1 = (FrameLayout) rootView.findViewById(id);
      if (flReasonContainer1 == null) {
        break missingId;
      }

      id = R.id.fl_reason_container_2;
      FrameLayout flReasonContainer2 = (FrameLayout) rootView.findViewById(id);
      if (flReasonContainer2 == null) {
        break missingId;
      }

      id = R.id.fl_reason_container_3;
      FrameLayout flReasonContainer3 = (FrameLayout) rootView.findViewById(id);
      if (flReasonContainer3 == null) {
        break missingId;
      }

      id = R.id.fl_reason_container_4;
      FrameLayout flReasonContainer4 = (FrameLayout) rootView.findViewById(id);
      if (flReasonContainer4 == null) {
        break missingId;
      }

      id = R.id.fl_reason_container_5;
      FrameLayout flReasonContainer5 = (FrameLayout) rootView.findViewById(id);
      if (flReasonContainer5 == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = (Group) rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.tv_reason_1;
      TextView tvReason1 = (TextView) rootView.findViewById(id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tv_reason_2;
      TextView tvReason2 = (TextView) rootView.findViewById(id);
      if (tvReason2 == null) {
        break missingId;
      }

      id = R.id.tv_reason_3;
      TextView tvReason3 = (TextView) rootView.findViewById(id);
      if (tvReason3 == null) {
        break missingId;
      }

      id = R.id.tv_reason_4;
      TextView tvReason4 = (TextView) rootView.findViewById(id);
      if (tvReason4 == null) {
        break missingId;
      }

      id = R.id.tv_reason_5;
      TextView tvReason5 = (TextView) rootView.findViewById(id);
      if (tvReason5 == null) {
        break missingId;
      }

      id = R.id.tv_skip_feedback;
      TextView tvSkipFeedback = (TextView) rootView.findViewById(id);
      if (tvSkipFeedback == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = (TextView) rootView.findViewById(id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      // vLine and vLine2 are kept as plain View, so any widget type under these ids is accepted
      // without a cast.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast of rootView throws
      // ClassCastException if the layout root is not a ScrollView.
      return new FragmentDeleteAccountFeedbackBinding((ScrollView) rootView, btnFeedbackAndFinish,
          cbReason1, cbReason2, cbReason3, cbReason4, cbReason5, etDescription, flReasonContainer1,
          flReasonContainer2, flReasonContainer3, flReasonContainer4, flReasonContainer5, group1,
          tvReason1, tvReason2, tvReason3, tvReason4, tvReason5, tvSkipFeedback, tvWordsNumber,
          vLine, vLine2);
    }
    // The local String may reuse the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName returns the package:type/entry form, so if cb_reason_3
    // was absent, id still equals R.id.cb_reason_3 and the message ends with its full name, such
    // as "<package>:id/cb_reason_3".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called inflate or bind; no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
