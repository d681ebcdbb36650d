/*
 * Holds typed references to the thirteen required child views of the
 * fragment_personal_certification layout, under a ConstraintLayout root. The inflate overloads
 * create the tree, optionally add it to a parent, and pass it to bind. bind checks each child by
 * ID in a fixed order and builds the binding only when all thirteen are found. A missing child
 * stops the lookup and raises a NullPointerException naming that ID, so callers get either a
 * complete binding or none.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentPersonalCertificationBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCertificate;

  @NonNull
  public final ConstraintLayout errorArea;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout tipContainer;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvErrorId;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvInfoHttp;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind has null-checked every argument before calling it.
   */
  private FragmentPersonalCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCertificate, @NonNull ConstraintLayout errorArea,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull ImageView icon,
      @NonNull ConstraintLayout tipContainer, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvErrorId, @NonNull TextView tvErrorName, @NonNull TextView tvInfoHttp,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.errorArea = errorArea;
    this.etId = etId;
    this.etName = etName;
    this.icon = icon;
    this.tipContainer = tipContainer;
    this.tvDialogTitle = tvDialogTitle;
    this.tvErrorId = tvErrorId;
    this.tvErrorName = tvErrorName;
    this.tvInfoHttp = tvInfoHttp;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no parent-specific
    // layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_personal_certification, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this order. If both etId and tvTip are missing, the break at etId fires
      // first and only etId is named in the exception.
      id = R.id.btnCertificate;
      AppCompatButton btnCertificate = rootView.findViewById(id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.errorArea;
      ConstraintLayout errorArea = rootView.findViewById(id);
      if (errorArea == null) {
        break missingId;
      }

      id = R.id.etId;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      ConstraintLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvErrorId;
      TextView tvErrorId = rootView.findViewById(id);
      if (tvErrorId == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = rootView.findViewById(id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvInfoHttp;
      TextView tvInfoHttp = rootView.findViewById(id);
      if (tvInfoHttp == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentPersonalCertificationBinding((ConstraintLayout) rootView, btnCertificate,
          errorArea, etId, etName, icon, tipContainer, tvDialogTitle, tvErrorId, tvErrorName,
          tvInfoHttp, tvSubTitle, tvTip, tvTitle);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
