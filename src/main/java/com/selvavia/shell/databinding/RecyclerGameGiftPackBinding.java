/*
 * Binds the recycler_game_gift_pack layout, exposing a CardView named cv_receive and five
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * six children in order. It returns a populated object only when all are found; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class RecyclerGameGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvReceive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberOrCode;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTime;

  private RecyclerGameGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvReceive, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvNumberOrCode, @NonNull TextView tvReceive, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvReceive = cvReceive;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNumberOrCode = tvNumberOrCode;
    this.tvReceive = tvReceive;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout root's layout params be resolved
    // against it without attaching. addView below attaches only on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycler_game_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameGiftPackBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the constructor with id still set to the failing
    // ID.
    missingId: {
      id = R.id.cv_receive;
      CardView cvReceive = rootView.findViewById(id);
      if (cvReceive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_or_code;
      TextView tvNumberOrCode = rootView.findViewById(id);
      if (tvNumberOrCode == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout throws ClassCastException if bind is given a root
      // of another type.
      return new RecyclerGameGiftPackBinding((ConstraintLayout) rootView, cvReceive, tvContent,
          tvName, tvNumberOrCode, tvReceive, tvTime);
    }
    // If tv_number_or_code is absent after the first three lookups succeed, id is
    // R.id.tv_number_or_code and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
