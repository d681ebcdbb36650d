/*
 * Binds the dialog_search_feedback layout, whose root is a CardView, to typed fields for its
 * button, two checkboxes, close image, two text inputs, a container and a title. A caller inflates
 * the layout through either inflate overload, or passes an existing tree to bind, and then reads
 * the views from the public final fields. bind looks each child up once in a fixed order. It
 * either returns a fully populated instance or throws, naming the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogSearchFeedbackBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view that must be shown or
   * attached, not any of the child fields.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final CheckBox cbNoGame;

  @NonNull
  public final CheckBox cbNoVersion;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etGameName;

  @NonNull
  public final LinearLayoutCompat feedbackFlexbox;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind, after checking every view, is the only way to build an instance.
   */
  private DialogSearchFeedbackBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnOK,
      @NonNull CheckBox cbNoGame, @NonNull CheckBox cbNoVersion, @NonNull ImageView closeIv,
      @NonNull EditText etContent, @NonNull EditText etGameName,
      @NonNull LinearLayoutCompat feedbackFlexbox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.cbNoGame = cbNoGame;
    this.cbNoVersion = cbNoVersion;
    this.closeIv = closeIv;
    this.etContent = etContent;
    this.etGameName = etGameName;
    this.feedbackFlexbox = feedbackFlexbox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. Attachment is done separately below so
    // that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_search_feedback, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with id still
    // set to the ID just tried, and the code after the block reports it.
    missingId: {
      id = R.id.btnOK;
      // findViewById checks rootView itself and its descendants. The assignment casts the result
      // to AppCompatButton, so a view with this ID but another class throws ClassCastException
      // rather than being treated as missing.
      AppCompatButton btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cbNoGame;
      CheckBox cbNoGame = rootView.findViewById(id);
      if (cbNoGame == null) {
        break missingId;
      }

      id = R.id.cbNoVersion;
      CheckBox cbNoVersion = rootView.findViewById(id);
      if (cbNoVersion == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etGameName;
      EditText etGameName = rootView.findViewById(id);
      if (etGameName == null) {
        break missingId;
      }

      id = R.id.feedbackFlexbox;
      LinearLayoutCompat feedbackFlexbox = rootView.findViewById(id);
      if (feedbackFlexbox == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eight views were found; rootView must really be a CardView or the
      // cast fails.
      return new DialogSearchFeedbackBinding((CardView) rootView, btnOK, cbNoGame, cbNoVersion,
          closeIv, etContent, etGameName, feedbackFlexbox, tvTitle);
    }
    // Converts the saved numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
