/*
 * Holds the views of a screen whose root is a ScrollView and exposes sixteen of its descendants as
 * final fields, so callers need no findViewById calls of their own. Both inflate overloads build
 * the tree from R.layout.fragment_wechat_reminder and pass the root to bind. bind looks up each
 * required id in a fixed order and stops at the first one it cannot find. The constructor is
 * private and is called only from bind, so every instance has all of its fields non-null.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

/**
 * 微信提醒 Fragment 布局绑定。
 */
public final class FragmentWechatReminderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivExample1;

  @NonNull
  public final View stepLine;

  @NonNull
  public final SwitchCompat swNotifyWechat;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvCopySubscription;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvStep1Number;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Hint;

  @NonNull
  public final TextView tvStep2Number;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Hint;

  @NonNull
  public final TextView tvStep3Number;

  @NonNull
  public final TextView tvStep3Title;

  @NonNull
  public final TextView tvStepHint;

  private FragmentWechatReminderBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull ImageView ivExample1, @NonNull View stepLine,
      @NonNull SwitchCompat swNotifyWechat, @NonNull TextView tvBindWechat,
      @NonNull TextView tvCopySubscription, @NonNull TextView tvExampleTitle,
      @NonNull TextView tvStep1Number, @NonNull TextView tvStep1Title,
      @NonNull TextView tvStep2Hint, @NonNull TextView tvStep2Number,
      @NonNull TextView tvStep2Title, @NonNull TextView tvStep3Hint,
      @NonNull TextView tvStep3Number, @NonNull TextView tvStep3Title,
      @NonNull TextView tvStepHint) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivExample1 = ivExample1;
    this.stepLine = stepLine;
    this.swNotifyWechat = swNotifyWechat;
    this.tvBindWechat = tvBindWechat;
    this.tvCopySubscription = tvCopySubscription;
    this.tvExampleTitle = tvExampleTitle;
    this.tvStep1Number = tvStep1Number;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Hint = tvStep2Hint;
    this.tvStep2Number = tvStep2Number;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Hint = tvStep3Hint;
    this.tvStep3Number = tvStep3Number;
    this.tvStep3Title = tvStep3Title;
    this.tvStepHint = tvStepHint;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant return type, so callers get a ScrollView
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root element produce no
   * LayoutParams, and nothing is attached to a container.
   */
  @NonNull
  public static FragmentWechatReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; if it is true, parent.addView runs and a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentWechatReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching the root itself; parent is still passed so the
    // inflater can build LayoutParams of the parent's type for the root.
    View root = inflater.inflate(R.layout.fragment_wechat_reminder, parent, false);
    // Attaching by hand after inflation makes the inflater return the layout root rather than
    // parent, so bind always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. rootView must itself be a ScrollView,
   * or the cast in the constructor call throws ClassCastException. A found view of the wrong class
   * fails the same way at its assignment.
   */
  @NonNull
  public static FragmentWechatReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips every later lookup. For example, if
    // tvStep2Hint is absent, the lookups for tvStep2Number through tvStepHint never run and the
    // exception names tvStep2Hint.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivExample1;
      ImageView ivExample1 = rootView.findViewById(id);
      if (ivExample1 == null) {
        break missingId;
      }

      id = R.id.stepLine;
      View stepLine = rootView.findViewById(id);
      if (stepLine == null) {
        break missingId;
      }

      id = R.id.swNotifyWechat;
      SwitchCompat swNotifyWechat = rootView.findViewById(id);
      if (swNotifyWechat == null) {
        break missingId;
      }

      id = R.id.tvBindWechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tvCopySubscription;
      TextView tvCopySubscription = rootView.findViewById(id);
      if (tvCopySubscription == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = rootView.findViewById(id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tvStep1Number;
      TextView tvStep1Number = rootView.findViewById(id);
      if (tvStep1Number == null) {
        break missingId;
      }

      id = R.id.tvStep1Title;
      TextView tvStep1Title = rootView.findViewById(id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tvStep2Hint;
      TextView tvStep2Hint = rootView.findViewById(id);
      if (tvStep2Hint == null) {
        break missingId;
      }

      id = R.id.tvStep2Number;
      TextView tvStep2Number = rootView.findViewById(id);
      if (tvStep2Number == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      TextView tvStep2Title = rootView.findViewById(id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvStep3Hint;
      TextView tvStep3Hint = rootView.findViewById(id);
      if (tvStep3Hint == null) {
        break missingId;
      }

      id = R.id.tvStep3Number;
      TextView tvStep3Number = rootView.findViewById(id);
      if (tvStep3Number == null) {
        break missingId;
      }

      id = R.id.tvStep3Title;
      TextView tvStep3Title = rootView.findViewById(id);
      if (tvStep3Title == null) {
        break missingId;
      }

      id = R.id.tvStepHint;
      TextView tvStepHint = rootView.findViewById(id);
      if (tvStepHint == null) {
        break missingId;
      }

      return new FragmentWechatReminderBinding((ScrollView) rootView, divider, ivExample1,
          stepLine, swNotifyWechat, tvBindWechat, tvCopySubscription, tvExampleTitle,
          tvStep1Number, tvStep1Title, tvStep2Hint, tvStep2Number, tvStep2Title, tvStep3Hint,
          tvStep3Number, tvStep3Title, tvStepHint);
    }
    // id still holds the last id looked up, which is the missing one; getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required id fails here rather than at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
