/*
 * Binds the item_comment_detail layout, whose root is a ConstraintLayout, to fourteen typed view
 * fields. One of them is the custom CustomRatingBar. inflate builds the layout and delegates to
 * bind, which resolves each required ID in declaration order. The first lookup that returns null
 * ends the search, and bind throws a NullPointerException naming that ID. No partially filled
 * binding is ever created.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.CustomRatingBar;
import com.selvavia.shell.R;

public final class ItemCommentDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvBaseLine;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPhone,
      @NonNull CustomRatingBar ratingBar, @NonNull TextView tvAndroidVersion,
      @NonNull TextView tvBaseLine, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvEmpty, @NonNull TextView tvIp, @NonNull TextView tvPhone,
      @NonNull TextView tvReply, @NonNull TextView tvReplyCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivPhone = ivPhone;
    this.ratingBar = ratingBar;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvBaseLine = tvBaseLine;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvIp = tvIp;
    this.tvPhone = tvPhone;
    this.tvReply = tvReply;
    this.tvReplyCount = tvReplyCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent.
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    // A true flag with a null parent fails on the addView call below. Callers that want attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // This holds the most recently requested ID, so the failure message names the lookup that
    // broke out of the block.
    int id;
    // A break from any null check jumps past the constructor call to the error path after the
    // block.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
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

      id = R.id.rating_bar;
      // findViewById is generic, so assigning to CustomRatingBar checks the view's type here. A
      // view with this ID but a different class throws ClassCastException rather than breaking to
      // the missing-ID path.
      CustomRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_base_line;
      TextView tvBaseLine = rootView.findViewById(id);
      if (tvBaseLine == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_empty is required like every other view here, so bind still fails if the layout omits
      // it.
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      // tv_user_name is looked up last. It is reported as missing only when every earlier ID
      // resolved.
      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new ItemCommentDetailBinding((ConstraintLayout) rootView, divider, ivAvatar, ivPhone,
          ratingBar, tvAndroidVersion, tvBaseLine, tvComment, tvDate, tvEmpty, tvIp, tvPhone,
          tvReply, tvReplyCount, tvUserName);
    }
    // The thrown message is the fixed prefix followed by the resource name, for example ending in
    // id/tv_ip when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
