/*
 * Gives typed access to the nineteen required children of the recycler_game_center layout. The
 * layout mixes plain widgets with GameIconView and ProgressView from other modules. inflate builds
 * the tree and passes its root to bind. bind looks each child up by id in a fixed order and throws
 * at the first one that is missing. When all are present, it passes them to the private
 * constructor along with the ConstraintLayout root. The four Group fields are ConstraintLayout
 * Groups, so changing a Group's visibility changes every view it references in one call.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class RecyclerGameCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; its visibility is applied to each view it references, so callers can
   * toggle a set of views through this one field.
   */
  @NonNull
  public final Group gDownload;

  @NonNull
  public final Group gExpand;

  @NonNull
  public final Group gOpen;

  @NonNull
  public final Group gUninstall;

  /**
   * Declared as GameIconView, so the view with id iv_icon in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ImageView ivUninstall;

  @NonNull
  public final ProgressView pvDownload;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIgnoreUpdate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUpdateDesc;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vDownload;

  @NonNull
  public final View vExpand;

  @NonNull
  public final View vOpen;

  @NonNull
  public final View vUninstall;

  /**
   * Private, so every instance passes through bind and holds only non-null views.
   */
  private RecyclerGameCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Group gDownload,
      @NonNull Group gExpand, @NonNull Group gOpen, @NonNull Group gUninstall,
      @NonNull GameIconView ivIcon, @NonNull ImageView ivUninstall,
      @NonNull ProgressView pvDownload, @NonNull Space space, @NonNull TextView tvExpand,
      @NonNull TextView tvIgnoreUpdate, @NonNull TextView tvName, @NonNull TextView tvNewVersion,
      @NonNull TextView tvOpen, @NonNull TextView tvUpdateDesc, @NonNull TextView tvVersion,
      @NonNull View vDownload, @NonNull View vExpand, @NonNull View vOpen,
      @NonNull View vUninstall) {
    this.rootView = rootView;
    this.gDownload = gDownload;
    this.gExpand = gExpand;
    this.gOpen = gOpen;
    this.gUninstall = gUninstall;
    this.ivIcon = ivIcon;
    this.ivUninstall = ivUninstall;
    this.pvDownload = pvDownload;
    this.space = space;
    this.tvExpand = tvExpand;
    this.tvIgnoreUpdate = tvIgnoreUpdate;
    this.tvName = tvName;
    this.tvNewVersion = tvNewVersion;
    this.tvOpen = tvOpen;
    this.tvUpdateDesc = tvUpdateDesc;
    this.tvVersion = tvVersion;
    this.vDownload = vDownload;
    this.vExpand = vExpand;
    this.vOpen = vOpen;
    this.vUninstall = vUninstall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater produce matching layout params; attachment, if any, is done by
    // addView afterwards.
    View root = inflater.inflate(R.layout.recycler_game_center, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step stores its id before the lookup and leaves the block at the first null, so the
    // constructor call is reached only when all nineteen views exist.
    missingId: {
      id = R.id.g_download;
      Group gDownload = rootView.findViewById(id);
      if (gDownload == null) {
        break missingId;
      }

      id = R.id.g_expand;
      Group gExpand = rootView.findViewById(id);
      if (gExpand == null) {
        break missingId;
      }

      id = R.id.g_open;
      Group gOpen = rootView.findViewById(id);
      if (gOpen == null) {
        break missingId;
      }

      id = R.id.g_uninstall;
      Group gUninstall = rootView.findViewById(id);
      if (gUninstall == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // findViewById is generic, so the cast to GameIconView happens at this assignment; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      GameIconView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_uninstall;
      ImageView ivUninstall = rootView.findViewById(id);
      if (ivUninstall == null) {
        break missingId;
      }

      id = R.id.pv_download;
      ProgressView pvDownload = rootView.findViewById(id);
      if (pvDownload == null) {
        break missingId;
      }

      // Ids from R.id are shared across layouts, but findViewById searches only this root and its
      // descendants, so a space view elsewhere is not picked up.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_ignore_update;
      TextView tvIgnoreUpdate = rootView.findViewById(id);
      if (tvIgnoreUpdate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_update_desc;
      TextView tvUpdateDesc = rootView.findViewById(id);
      if (tvUpdateDesc == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_download;
      View vDownload = rootView.findViewById(id);
      if (vDownload == null) {
        break missingId;
      }

      id = R.id.v_expand;
      View vExpand = rootView.findViewById(id);
      if (vExpand == null) {
        break missingId;
      }

      id = R.id.v_open;
      View vOpen = rootView.findViewById(id);
      if (vOpen == null) {
        break missingId;
      }

      id = R.id.v_uninstall;
      View vUninstall = rootView.findViewById(id);
      if (vUninstall == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerGameCenterBinding((ConstraintLayout) rootView, gDownload, gExpand, gOpen,
          gUninstall, ivIcon, ivUninstall, pvDownload, space, tvExpand, tvIgnoreUpdate, tvName,
          tvNewVersion, tvOpen, tvUpdateDesc, tvVersion, vDownload, vExpand, vOpen, vUninstall);
    }
    // Only the first missing id in lookup order is named; if g_open and v_uninstall were both
    // absent, the message names g_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
