/*
 * Gives typed access to the thirteen required views of the dialog_permission layout, whose root is
 * a LinearLayout. inflate builds the tree from the layout resource and hands its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks each view up by id in a fixed
 * order. It either passes all of them to the private constructor or throws, naming the first one
 * it could not find, so every public field of a finished binding refers to a view inside the same
 * tree.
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

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView desDeviceTv;

  @NonNull
  public final TextView desStorageTv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final ConstraintLayout deviceContainer;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final ImageView iconDeviceIv;

  @NonNull
  public final ImageView iconStorageIv;

  @NonNull
  public final ConstraintLayout storageContainer;

  @NonNull
  public final TextView storageTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind once all thirteen lookups succeeded; the constructor itself checks
   * nothing and only stores references.
   */
  private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull TextView desDeviceTv, @NonNull TextView desStorageTv,
      @NonNull TextView desTv, @NonNull ConstraintLayout deviceContainer,
      @NonNull TextView deviceTv, @NonNull ImageView iconDeviceIv, @NonNull ImageView iconStorageIv,
      @NonNull ConstraintLayout storageContainer, @NonNull TextView storageTv,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.desDeviceTv = desDeviceTv;
    this.desStorageTv = desStorageTv;
    this.desTv = desTv;
    this.deviceContainer = deviceContainer;
    this.deviceTv = deviceTv;
    this.iconDeviceIv = iconDeviceIv;
    this.iconStorageIv = iconStorageIv;
    this.storageContainer = storageContainer;
    this.storageTv = storageTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params. Attachment is
    // done through addView so that root is the layout's own LinearLayout rather than parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // findViewById searches rootView and its descendants at any depth, so nested views are found
    // like direct children. The block is left at the first null.
    missingId: {
      id = R.id.cancelTv;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but an unrelated class throws ClassCastException rather than breaking out.
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.desDeviceTv;
      TextView desDeviceTv = rootView.findViewById(id);
      if (desDeviceTv == null) {
        break missingId;
      }

      id = R.id.desStorageTv;
      TextView desStorageTv = rootView.findViewById(id);
      if (desStorageTv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.deviceContainer;
      ConstraintLayout deviceContainer = rootView.findViewById(id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.deviceTv;
      TextView deviceTv = rootView.findViewById(id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.iconDeviceIv;
      ImageView iconDeviceIv = rootView.findViewById(id);
      if (iconDeviceIv == null) {
        break missingId;
      }

      id = R.id.iconStorageIv;
      ImageView iconStorageIv = rootView.findViewById(id);
      if (iconStorageIv == null) {
        break missingId;
      }

      id = R.id.storageContainer;
      ConstraintLayout storageContainer = rootView.findViewById(id);
      if (storageContainer == null) {
        break missingId;
      }

      id = R.id.storageTv;
      TextView storageTv = rootView.findViewById(id);
      if (storageTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast; a root of another type throws
      // ClassCastException after all lookups pass.
      return new DialogPermissionBinding((LinearLayout) rootView, cancelTv, confirmTv, desDeviceTv,
          desStorageTv, desTv, deviceContainer, deviceTv, iconDeviceIv, iconStorageIv,
          storageContainer, storageTv, tipTv, titleTv);
    }
    // id holds the value set just before the failing lookup. If desTv is the first missing view,
    // the message carries desTv's resource name even when later views such as titleTv are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
