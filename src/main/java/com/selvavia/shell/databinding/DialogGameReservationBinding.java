/*
 * Binds dialog_game_reservation: inflate creates the tree, and bind resolves a nested header
 * binding, an EditText and three TextViews, which the resulting holder exposes as final fields.
 * Unlike the other lookups, the header is wrapped right after it is found, before the remaining
 * views are searched. Any absent view ends the block and is reported by its resource name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

@SuppressWarnings("StringFormatInvalid")
public final class DialogGameReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSubscriptionHeaderBinding headerContainer;

  /**
   * The only EditText in this binding; the other direct children are TextViews.
   */
  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView reserveTv;

  @NonNull
  public final TextView wechatTv;

  private DialogGameReservationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSubscriptionHeaderBinding headerContainer, @NonNull EditText mobileEt,
      @NonNull TextView mobileTv, @NonNull TextView reserveTv, @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.mobileEt = mobileEt;
    this.mobileTv = mobileTv;
    this.reserveTv = reserveTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_game_reservation, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.headerContainer;
      View headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      // Runs before the mobileEt lookup and the ones after it, so the nested bind has already
      // happened even when a later view turns out to be missing and this method throws.
      LayoutSubscriptionHeaderBinding binding_headerContainer = LayoutSubscriptionHeaderBinding.bind(headerContainer);

      id = R.id.mobileEt;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.reserveTv;
      TextView reserveTv = rootView.findViewById(id);
      if (reserveTv == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogGameReservationBinding((LinearLayout) rootView, binding_headerContainer,
          mobileEt, mobileTv, reserveTv, wechatTv);
    }
    // id holds whichever lookup broke out. For example, it is R.id.mobileTv if the header and
    // mobileEt were found but mobileTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
