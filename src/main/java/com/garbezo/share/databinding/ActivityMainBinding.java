/*
 * Binds the main screen layout to eight typed child views, found once by ID under a
 * ConstraintLayout root. Callers inflate or pass an existing root, then read the public final
 * fields instead of calling findViewById again. Every path to an instance runs through bind, which
 * either finds all eight views or throws before building anything, so a binding is never partial.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idBtnGotoSDG;

  @NonNull
  public final ImageView idIvBottom;

  @NonNull
  public final ImageView idIvIcon;

  @NonNull
  public final ImageView idIvWarnIcon;

  @NonNull
  public final RelativeLayout idRlWarn;

  @NonNull
  public final TextView idTvDescribe;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final TextView idTvWarnMsg;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button idBtnGotoSDG,
      @NonNull ImageView idIvBottom, @NonNull ImageView idIvIcon, @NonNull ImageView idIvWarnIcon,
      @NonNull RelativeLayout idRlWarn, @NonNull TextView idTvDescribe,
      @NonNull TextView idTvTitle, @NonNull TextView idTvWarnMsg) {
    this.rootView = rootView;
    this.idBtnGotoSDG = idBtnGotoSDG;
    this.idIvBottom = idIvBottom;
    this.idIvIcon = idIvIcon;
    this.idIvWarnIcon = idIvWarnIcon;
    this.idRlWarn = idRlWarn;
    this.idTvDescribe = idTvDescribe;
    this.idTvTitle = idTvTitle;
    this.idTvWarnMsg = idTvWarnMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes have no LayoutParams to land in, so
    // they are dropped. Use the three-argument overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build LayoutParams while still returning the
    // layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for a chain of nested ifs: any lookup that returns null breaks
    // out with id still set to that view's ID. The checks run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.id_btn_gotoSDG;
      // findViewById takes its return type from the variable, so a view with this ID that is not a
      // Button throws ClassCastException here rather than returning null.
      Button idBtnGotoSDG = rootView.findViewById(id);
      if (idBtnGotoSDG == null) {
        break missingId;
      }

      id = R.id.id_iv_bottom;
      ImageView idIvBottom = rootView.findViewById(id);
      if (idIvBottom == null) {
        break missingId;
      }

      id = R.id.id_iv_icon;
      ImageView idIvIcon = rootView.findViewById(id);
      if (idIvIcon == null) {
        break missingId;
      }

      id = R.id.id_iv_warn_icon;
      ImageView idIvWarnIcon = rootView.findViewById(id);
      if (idIvWarnIcon == null) {
        break missingId;
      }

      id = R.id.id_rl_warn;
      RelativeLayout idRlWarn = rootView.findViewById(id);
      if (idRlWarn == null) {
        break missingId;
      }

      id = R.id.id_tv_describe;
      TextView idTvDescribe = rootView.findViewById(id);
      if (idTvDescribe == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = rootView.findViewById(id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.id_tv_warn_msg;
      TextView idTvWarnMsg = rootView.findViewById(id);
      if (idTvWarnMsg == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, idBtnGotoSDG, idIvBottom, idIvIcon,
          idIvWarnIcon, idRlWarn, idTvDescribe, idTvTitle, idTvWarnMsg);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
