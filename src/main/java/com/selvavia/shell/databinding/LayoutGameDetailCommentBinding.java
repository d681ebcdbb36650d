/*
 * Gives typed access to the seventeen views of layout_game_detail_comment, two of them the widgets
 * CustomRatingBar and EllipsizeTextView. The two-argument inflate inflates detached, attaches to
 * the parent only on request, and passes the root to bind. bind checks the ids one by one in a
 * fixed order and stops at the first absent one with a NullPointerException that names it. On
 * success it casts the root to ConstraintLayout and passes every view to the private constructor,
 * whose parameter order must match the call.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.CustomRatingBar;
import com.selvavia.core.widget.EllipsizeTextView;
import com.selvavia.shell.R;

public final class LayoutGameDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDislike;

  @NonNull
  public final CheckBox cbVote;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llReply;

  /**
   * findViewById's result is cast at the assignment in bind, so a view of another class under
   * rating_bar throws ClassCastException there rather than taking the missing-view path.
   */
  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAlreadyEdit;

  @NonNull
  public final TextView tvAndroidVersion;

  /**
   * Declared as EllipsizeTextView, so the layout must place that widget, not a plain TextView,
   * under tv_comment, or bind fails with ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView tvComment;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvUserName;

  private LayoutGameDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDislike, @NonNull CheckBox cbVote, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llReply,
      @NonNull CustomRatingBar ratingBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvAlreadyEdit, @NonNull TextView tvAndroidVersion,
      @NonNull EllipsizeTextView tvComment, @NonNull TextView tvIp, @NonNull TextView tvPhone,
      @NonNull TextView tvPublishTime, @NonNull TextView tvReply, @NonNull TextView tvReplyContent,
      @NonNull TextView tvReplyCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbDislike = cbDislike;
    this.cbVote = cbVote;
    this.ivAvatar = ivAvatar;
    this.ivPhone = ivPhone;
    this.llReply = llReply;
    this.ratingBar = ratingBar;
    this.tvAllComment = tvAllComment;
    this.tvAlreadyEdit = tvAlreadyEdit;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvComment = tvComment;
    this.tvIp = tvIp;
    this.tvPhone = tvPhone;
    this.tvPublishTime = tvPublishTime;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyCount = tvReplyCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailCommentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only the first missing id is reported: if tv_ip and tv_user_name were both absent, the
    // message would name tv_ip, since it is checked earlier.
    missingId: {
      id = R.id.cb_dislike;
      CheckBox cbDislike = rootView.findViewById(id);
      if (cbDislike == null) {
        break missingId;
      }

      id = R.id.cb_vote;
      CheckBox cbVote = rootView.findViewById(id);
      if (cbVote == null) {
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

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_already_edit;
      TextView tvAlreadyEdit = rootView.findViewById(id);
      if (tvAlreadyEdit == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = rootView.findViewById(id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      EllipsizeTextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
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

      id = R.id.tv_publish_time;
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = rootView.findViewById(id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed, so every public field is non-null, as its
      // annotation states.
      return new LayoutGameDetailCommentBinding((ConstraintLayout) rootView, cbDislike, cbVote,
          ivAvatar, ivPhone, llReply, ratingBar, tvAllComment, tvAlreadyEdit, tvAndroidVersion,
          tvComment, tvIp, tvPhone, tvPublishTime, tvReply, tvReplyContent, tvReplyCount,
          tvUserName);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
