/*
 * Binds the dialog_game_release layout: inflate creates the tree, and bind resolves a
 * RecyclerView, a title TextView and a header view. The header is wrapped in its own
 * LayoutSubscriptionHeaderBinding, so this holder nests another binding instead of keeping a raw
 * view. A missing child ends in a NullPointerException that names it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

@SuppressWarnings("StringFormatInvalid")
public final class DialogGameReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final TextView gameTitleTv;

  /**
   * Nested binding for the header; its views are reached through this object, not through fields
   * of this class.
   */
  @NonNull
  public final LayoutSubscriptionHeaderBinding headerContainer;

  private DialogGameReleaseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gameRv,
      @NonNull TextView gameTitleTv, @NonNull LayoutSubscriptionHeaderBinding headerContainer) {
    this.rootView = rootView;
    this.gameRv = gameRv;
    this.gameTitleTv = gameTitleTv;
    this.headerContainer = headerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the inflated root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_game_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.gameRv;
      RecyclerView gameRv = rootView.findViewById(id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.gameTitleTv;
      TextView gameTitleTv = rootView.findViewById(id);
      if (gameTitleTv == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      // Looked up as a plain View, because only its id is needed to find it.
      View headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }
      // Typed access to the header's children is delegated to
      // LayoutSubscriptionHeaderBinding.bind, which receives the view found above.
      LayoutSubscriptionHeaderBinding binding_headerContainer = LayoutSubscriptionHeaderBinding.bind(headerContainer);

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogGameReleaseBinding((LinearLayout) rootView, gameRv, gameTitleTv,
          binding_headerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
