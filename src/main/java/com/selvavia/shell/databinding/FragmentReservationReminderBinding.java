/*
 * Binds the fragment_reservation_reminder layout: a LinearLayoutCompat root with two
 * RelativeLayout rows and two TextViews, all required. The inflate overloads build the tree and
 * hand it to bind. bind finds the four children by ID and fails with a NullPointerException naming
 * the first one absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentReservationReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rvMobileReminder;

  @NonNull
  public final RelativeLayout rvWechatReminder;

  @NonNull
  public final TextView tvMobileReminder;

  @NonNull
  public final TextView tvWechatReminder;

  /**
   * Private; every argument comes from bind after its null check.
   */
  private FragmentReservationReminderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rvMobileReminder, @NonNull RelativeLayout rvWechatReminder,
      @NonNull TextView tvMobileReminder, @NonNull TextView tvWechatReminder) {
    this.rootView = rootView;
    this.rvMobileReminder = rvMobileReminder;
    this.rvWechatReminder = rvWechatReminder;
    this.tvMobileReminder = tvMobileReminder;
    this.tvWechatReminder = tvWechatReminder;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    // Returned as LinearLayoutCompat, the layout's root type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentReservationReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's root, not parent; bind needs
    // that root.
    View root = inflater.inflate(R.layout.fragment_reservation_reminder, parent, false);
    // A true attachToParent with a null parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationReminderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed; the lines after the block turn it into the
    // exception message.
    missingId: {
      id = R.id.rvMobileReminder;
      RelativeLayout rvMobileReminder = rootView.findViewById(id);
      if (rvMobileReminder == null) {
        break missingId;
      }

      id = R.id.rvWechatReminder;
      RelativeLayout rvWechatReminder = rootView.findViewById(id);
      if (rvWechatReminder == null) {
        break missingId;
      }

      id = R.id.tvMobileReminder;
      TextView tvMobileReminder = rootView.findViewById(id);
      if (tvMobileReminder == null) {
        break missingId;
      }

      id = R.id.tvWechatReminder;
      TextView tvWechatReminder = rootView.findViewById(id);
      if (tvWechatReminder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new FragmentReservationReminderBinding((LinearLayoutCompat) rootView,
          rvMobileReminder, rvWechatReminder, tvMobileReminder, tvWechatReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
