/*
 * Binds the popup layout pop_gift_pack_feedback, holding a CardView container and the gift-pack
 * RecyclerView beside the LinearLayout root. Both inflate overloads hand the tree to bind, which
 * checks the two ids in order and throws on the first one missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class PopGiftPackFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final RecyclerView rvGiftPack;

  private PopGiftPackFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvContainer, @NonNull RecyclerView rvGiftPack) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.rvGiftPack = rvGiftPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards only when asked. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_gift_pack_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftPackFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.rv_gift_pack;
      RecyclerView rvGiftPack = rootView.findViewById(id);
      if (rvGiftPack == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The cast requires the layout's top view to be a
      // LinearLayout.
      return new PopGiftPackFeedbackBinding((LinearLayout) rootView, cvContainer, rvGiftPack);
    }
    // Reached only through a break, with id naming cv_container or rv_gift_pack, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
