/*
 * Gives typed access to the views of one item_clean_apk row: a checkbox, a content container, an
 * icon, a divider and name, description and size labels, under a LinearLayout root. Both inflate
 * overloads end in bind, which looks up the seven child views by id and returns a binding only
 * when all are present. If a view is missing, bind throws an exception that names the missing id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding always holds all
 * of its views.
 */
public final class ItemCleanApkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final View parentDivider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemCleanApkBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout clContent, @NonNull GameIconView ivIcon,
      @NonNull View parentDivider, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.parentDivider = parentDivider;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and inflate returns the row
    // root itself; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_clean_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanApkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null wins; for example, if tv_desc and
    // tv_size are both absent, the message ends with the package:id/tv_desc name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.parent_divider;
      View parentDivider = rootView.findViewById(id);
      if (parentDivider == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot returns.
      return new ItemCleanApkBinding((LinearLayout) rootView, checkbox, clContent, ivIcon,
          parentDivider, tvDesc, tvName, tvSize);
    }
    // The exception is a NullPointerException whose message carries the resource name resolved
    // from the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
