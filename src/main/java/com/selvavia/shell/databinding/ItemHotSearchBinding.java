/*
 * Binds the hot-search row layout and keeps its status image, name container and name text as
 * final fields. The inflate overloads build the view from the layout and hand it to bind. bind
 * checks the three ids in turn and throws, naming the first one it cannot find. When all three are
 * found, it returns a binding whose root is the same view that was passed in.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvName;

  private ItemHotSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llName = llName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params, and attaching happens
    // below, so inflate returns the row's root and bind receives that root.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the order iv_status, ll_name, tv_name, so with ll_name and tv_name both
    // absent the error names ll_name.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = (LinearLayout) rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ItemHotSearchBinding((ConstraintLayout) rootView, ivStatus, llName, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
