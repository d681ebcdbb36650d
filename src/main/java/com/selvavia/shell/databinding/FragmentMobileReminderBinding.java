/*
 * Holds typed references to the views of the fragment_mobile_reminder layout, whose root is a
 * LinearLayoutCompat. Either inflate overload builds the view tree and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up all eight required children by
 * ID and passes them to the private constructor. Every reference is final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;

public final class FragmentMobileReminderBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout defaultToolbarBackContainer;

  @NonNull
  public final TextView defaultToolbarOption;

  @NonNull
  public final TextView defaultToolbarTitleTv;

  @NonNull
  public final EditText etMobileInput;

  @NonNull
  public final RelativeLayout rvMobileInput;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvMobileInputTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentMobileReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout defaultToolbarBackContainer,
      @NonNull TextView defaultToolbarOption, @NonNull TextView defaultToolbarTitleTv,
      @NonNull EditText etMobileInput, @NonNull RelativeLayout rvMobileInput,
      @NonNull StatusBarView statusBar, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvMobileInputTitle) {
    this.rootView = rootView;
    this.defaultToolbarBackContainer = defaultToolbarBackContainer;
    this.defaultToolbarOption = defaultToolbarOption;
    this.defaultToolbarTitleTv = defaultToolbarTitleTv;
    this.etMobileInput = etMobileInput;
    this.rvMobileInput = rvMobileInput;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvMobileInputTitle = tvMobileInputTitle;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent-specific layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMobileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // inflated root, and bind would then search the wrong view. Passing parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_mobile_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that is missing, and the code after the block reports it.
    missingId: {
      id = R.id.defaultToolbarBackContainer;
      RelativeLayout defaultToolbarBackContainer = rootView.findViewById(id);
      if (defaultToolbarBackContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbarOption;
      TextView defaultToolbarOption = rootView.findViewById(id);
      if (defaultToolbarOption == null) {
        break missingId;
      }

      id = R.id.defaultToolbarTitleTv;
      TextView defaultToolbarTitleTv = rootView.findViewById(id);
      if (defaultToolbarTitleTv == null) {
        break missingId;
      }

      id = R.id.etMobileInput;
      EditText etMobileInput = rootView.findViewById(id);
      if (etMobileInput == null) {
        break missingId;
      }

      id = R.id.rvMobileInput;
      RelativeLayout rvMobileInput = rootView.findViewById(id);
      if (rvMobileInput == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMobileInputTitle;
      TextView tvMobileInputTitle = rootView.findViewById(id);
      if (tvMobileInputTitle == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayoutCompat; binding any other view type
      // throws ClassCastException here.
      return new FragmentMobileReminderBinding((LinearLayoutCompat) rootView,
          defaultToolbarBackContainer, defaultToolbarOption, defaultToolbarTitleTv, etMobileInput,
          rvMobileInput, statusBar, toolbar, tvMobileInputTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // Only the first missing view is named, in the order of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
