/*
 * Binds the item_comment_reply_detail layout, a ConstraintLayout root with eleven required child
 * views. The children include a CheckBox and the custom EllipsizeTextView. inflate builds the
 * layout and passes the root to bind, which resolves the IDs in order. The first missing ID causes
 * bind to throw with that ID's name. ItemCommentReplyBinding also calls bind directly on an
 * included view, so this root may be part of a larger layout.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.EllipsizeTextView;
import com.selvavia.shell.R;

public final class ItemCommentReplyDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. When used nested, it is the view found under ll_content in the outer
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final EllipsizeTextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvSdkVersion;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentReplyDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbLike,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPhone, @NonNull TextView tvAllComment,
      @NonNull EllipsizeTextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvDevice, @NonNull TextView tvIp, @NonNull TextView tvSdkVersion,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbLike = cbLike;
    this.ivAvatar = ivAvatar;
    this.ivPhone = ivPhone;
    this.tvAllComment = tvAllComment;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvDevice = tvDevice;
    this.tvIp = tvIp;
    this.tvSdkVersion = tvSdkVersion;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below so that bind
    // receives this layout's root.
    View root = inflater.inflate(R.layout.item_comment_reply_detail, parent, false);
    // addView on a null parent would throw, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure path can report exactly which ID was absent.
    int id;
    missingId: {
      id = R.id.cb_like;
      // Assigning the generic result to CheckBox checks its type. A view of another class under
      // cb_like throws ClassCastException instead of reaching the missing-ID path.
      CheckBox cbLike = rootView.findViewById(id);
      if (cbLike == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The same type check applies to EllipsizeTextView. A plain TextView under tv_content would
      // fail this assignment.
      EllipsizeTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = rootView.findViewById(id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_sdk_version;
      TextView tvSdkVersion = rootView.findViewById(id);
      if (tvSdkVersion == null) {
        break missingId;
      }

      // Example: if only tv_user_name is missing, the ten earlier lookups succeed, id becomes
      // R.id.tv_user_name, and the break leads to an error naming it.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout, including when it is
      // called for the nested block.
      return new ItemCommentReplyDetailBinding((ConstraintLayout) rootView, cbLike, ivAvatar,
          ivPhone, tvAllComment, tvContent, tvDate, tvDelete, tvDevice, tvIp, tvSdkVersion,
          tvUserName);
    }
    // getResourceName gives the full package:id/entry name for the ID left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
