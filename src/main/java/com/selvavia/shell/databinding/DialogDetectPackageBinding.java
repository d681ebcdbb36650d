/*
 * Binds the dialog_detect_package layout to twelve view fields under a ConstraintLayout root. The
 * fields mix plain Views, a RecyclerView, a ProgressBar, a HorizontalScrollView and a
 * LinearLayoutCompat with text and button views. inflate creates the tree and calls bind, which
 * resolves the twelve ids in a fixed order. It either returns a binding with every field non-null
 * or throws naming the first id it could not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogDetectPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllInstall;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as plain View, so only View methods are available without a cast; rock is the same.
   */
  @NonNull
  public final View packageArea2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View rock;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView title;

  @NonNull
  public final HorizontalScrollView tuijian;

  @NonNull
  public final LinearLayoutCompat tuijianContentArea;

  @NonNull
  public final TextView tvMessage;

  private DialogDetectPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllInstall, @NonNull TextView btnCancel,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull View packageArea2, @NonNull ProgressBar progressBar, @NonNull View rock,
      @NonNull RecyclerView rvPackages, @NonNull TextView title,
      @NonNull HorizontalScrollView tuijian,
      @NonNull LinearLayoutCompat tuijianContentArea, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAllInstall = btnAllInstall;
    this.btnCancel = btnCancel;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.packageArea2 = packageArea2;
    this.progressBar = progressBar;
    this.rock = rock;
    this.rvPackages = rvPackages;
    this.title = title;
    this.tuijian = tuijian;
    this.tuijianContentArea = tuijianContentArea;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetectPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetectPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation;
    // attachToParent below decides whether it is attached.
    View root = inflater.inflate(R.layout.dialog_detect_package, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetectPackageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if progressBar is missing, the five lookups before it succeed, id holds
    // R.id.progressBar at the break, and rock through tv_message are never searched.
    missingId: {
      id = R.id.btn_all_install;
      AppCompatButton btnAllInstall = rootView.findViewById(id);
      if (btnAllInstall == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.packageArea2;
      View packageArea2 = rootView.findViewById(id);
      if (packageArea2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rock;
      View rock = rootView.findViewById(id);
      if (rock == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      // The generic result is cast to RecyclerView at this assignment, so a view with this id but
      // another class fails with ClassCastException, not the missing-view error.
      RecyclerView rvPackages = rootView.findViewById(id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tuijian;
      HorizontalScrollView tuijian = rootView.findViewById(id);
      if (tuijian == null) {
        break missingId;
      }

      id = R.id.tuijianContentArea;
      LinearLayoutCompat tuijianContentArea = rootView.findViewById(id);
      if (tuijianContentArea == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Swapping two views of the same
      // type, such as title and tvMessage, would still compile and bind each field to the wrong
      // view.
      return new DialogDetectPackageBinding((ConstraintLayout) rootView, btnAllInstall, btnCancel,
          clContent, ivClose, packageArea2, progressBar, rock, rvPackages, title, tuijian,
          tuijianContentArea, tvMessage);
    }
    // Turns the int id into its package:id/name form for the message, ending in id/progressBar in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
