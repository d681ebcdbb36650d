/*
 * Gives typed access to the fragment_user layout: a status bar, a toolbar with back, title and
 * option parts, an avatar area, and nickname and introduction edit fields with their titles.
 * inflate creates the tree from the layout and hands it to bind. bind looks up eleven required
 * views by id, in declaration order, before constructing the holder. A missing view aborts with a
 * NullPointerException naming its id, and no partially filled holder is ever returned.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView defaultToolbarOption;

  @NonNull
  public final TextView defaultToolbarTitleTv;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final FrameLayout flUploadAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final StatusBarView statusBar;

  /**
   * A nested ConstraintLayout that is separate from rootView, which is itself also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvNicknameTitle;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found and
   * is non-null.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer,
      @NonNull TextView defaultToolbarOption, @NonNull TextView defaultToolbarTitleTv,
      @NonNull EditText etIntroduce, @NonNull EditText etNickname,
      @NonNull FrameLayout flUploadAvatar, @NonNull ImageView ivAvatar,
      @NonNull StatusBarView statusBar, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvNicknameTitle) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.defaultToolbarOption = defaultToolbarOption;
    this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    this.etIntroduce = etIntroduce;
    this.etNickname = etNickname;
    this.flUploadAvatar = flUploadAvatar;
    this.ivAvatar = ivAvatar;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvNicknameTitle = tvNicknameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach set to false. Attaching, if asked for, is done by hand
    // below and needs a non-null parent, because parent.addView is called directly.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set.
    // Because the lookups run in this order, with several views missing only the first one in this
    // order is reported.
    missingId: {
      id = R.id.defaultToolbarBackContainer;
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these views may sit at any nesting depth.
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(R.id.defaultToolbarBackContainer);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbarOption;
      TextView defaultToolbarOption = rootView.findViewById(R.id.defaultToolbarOption);
      if (defaultToolbarOption == null) {
        break missingId;
      }

      id = R.id.defaultToolbarTitleTv;
      TextView defaultToolbarTitleTv = rootView.findViewById(R.id.defaultToolbarTitleTv);
      if (defaultToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.etIntroduce;
      EditText etIntroduce = rootView.findViewById(R.id.etIntroduce);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = rootView.findViewById(R.id.etNickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.flUploadAvatar;
      FrameLayout flUploadAvatar = rootView.findViewById(R.id.flUploadAvatar);
      if (flUploadAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = rootView.findViewById(R.id.statusBar);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIntroduceTitle;
      TextView tvIntroduceTitle = rootView.findViewById(R.id.tvIntroduceTitle);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tvNicknameTitle;
      TextView tvNicknameTitle = rootView.findViewById(R.id.tvNicknameTitle);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentUserBinding((ConstraintLayout) rootView, defaultToolbarBackContainer,
          defaultToolbarOption, defaultToolbarTitleTv, etIntroduce, etNickname, flUploadAvatar,
          ivAvatar, statusBar, toolbar, tvIntroduceTitle, tvNicknameTitle);
    }
    // Converts the numeric id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
