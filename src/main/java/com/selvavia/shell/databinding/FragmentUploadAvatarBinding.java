/*
 * Gives typed access to the fragment_upload_avatar layout, whose root must be a
 * LinearLayoutCompat. inflate creates the tree, and bind checks five required views in a fixed
 * order: a button, a BulletView, an image and two texts. bind returns a holder of final fields, or
 * throws for the first id it cannot find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.login.view.BulletView;

public final class FragmentUploadAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BulletView bv;

  @NonNull
  public final ImageView ivUploadAvatar;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentUploadAvatarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnConfirm, @NonNull BulletView bv, @NonNull ImageView ivUploadAvatar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.bv = bv;
    this.ivUploadAvatar = ivUploadAvatar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root then lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; attaching by hand below lets bind run on the same root
    // either way, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadAvatarBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // When a lookup fails, id keeps the failing id, and control jumps past the block to the error
    // path.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.bv;
      BulletView bv = rootView.findViewById(R.id.bv);
      if (bv == null) {
        break missingId;
      }

      id = R.id.ivUploadAvatar;
      ImageView ivUploadAvatar = rootView.findViewById(R.id.ivUploadAvatar);
      if (ivUploadAvatar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's root element must be of that type.
      return new FragmentUploadAvatarBinding((LinearLayoutCompat) rootView, btnConfirm, bv,
          ivUploadAvatar, tvSubtitle, tvTitle);
    }
    // The exception names the resource of the first missing view, which follows the lookup order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
