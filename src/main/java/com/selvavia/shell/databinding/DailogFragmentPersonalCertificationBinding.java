/*
 * Wraps the dailog_fragment_personal_certification layout, a ConstraintLayout with two EditTexts
 * for an id and a name, an error text for each, a certificate button, an error area, a tip
 * container and tip text, an icon, and title, subtitle and info texts. Every creation path runs
 * through bind, which resolves twelve ids in a fixed order and throws NullPointerException naming
 * the first one absent. A returned binding therefore has all twelve public fields non-null, and
 * getRoot gives the cast root view.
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

public final class DailogFragmentPersonalCertificationBinding implements ViewBinding {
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
   * Takes the already resolved views in the same order bind looks them up; being private, it never
   * yields a half-filled binding.
   */
  private DailogFragmentPersonalCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCertificate, @NonNull ConstraintLayout errorArea,
      @NonNull EditText etId, @NonNull EditText etName, @NonNull ImageView icon,
      @NonNull ConstraintLayout tipContainer, @NonNull TextView tvErrorId,
      @NonNull TextView tvErrorName, @NonNull TextView tvInfoHttp, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.errorArea = errorArea;
    this.etId = etId;
    this.etName = etName;
    this.icon = icon;
    this.tipContainer = tipContainer;
    this.tvErrorId = tvErrorId;
    this.tvErrorName = tvErrorName;
    this.tvInfoHttp = tvInfoHttp;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogFragmentPersonalCertificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogFragmentPersonalCertificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachToParent true requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dailog_fragment_personal_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogFragmentPersonalCertificationBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first null; views after that one are never
    // searched, so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.btnCertificate;
      AppCompatButton btnCertificate = rootView.findViewById(R.id.btnCertificate);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.errorArea;
      ConstraintLayout errorArea = rootView.findViewById(R.id.errorArea);
      if (errorArea == null) {
        break missingId;
      }

      id = R.id.etId;
      // Both EditTexts and their matching error TextViews are required; a layout without any of
      // them cannot be bound at all.
      EditText etId = rootView.findViewById(R.id.etId);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tipContainer;
      ConstraintLayout tipContainer = rootView.findViewById(R.id.tipContainer);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.tvErrorId;
      TextView tvErrorId = rootView.findViewById(R.id.tvErrorId);
      if (tvErrorId == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = rootView.findViewById(R.id.tvErrorName);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvInfoHttp;
      TextView tvInfoHttp = rootView.findViewById(R.id.tvInfoHttp);
      if (tvInfoHttp == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several neighbours
      // share the TextView type and a swap would still compile.
      return new DailogFragmentPersonalCertificationBinding((ConstraintLayout) rootView,
          btnCertificate, errorArea, etId, etName, icon, tipContainer, tvErrorId, tvErrorName,
          tvInfoHttp, tvSubTitle, tvTip, tvTitle);
    }
    // With etName missing, for example, id is R.id.etName here, and getResourceName turns it into
    // the package:id/etName form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
