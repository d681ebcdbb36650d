/*
 * Keeps references to the two children of the item_pop_game layout, whose root is a CardView. The
 * inflate overloads produce the view tree and pass it to bind. bind finds gameIconIv and then
 * gameNameTv, and throws naming the first one missing.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class ItemPopGameBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  private ItemPopGameBinding(@NonNull CardView rootView, @NonNull GameIconView gameIconIv,
      @NonNull TextView gameNameTv) {
    this.rootView = rootView;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the following addView so
    // the call returns the inflated root.
    View root = inflater.inflate(R.layout.item_pop_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With two lookups, a missing gameIconIv is reported even when gameNameTv is missing too,
    // because the block exits at the first null.
    missingId: {
      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = rootView.findViewById(id);
      if (gameNameTv == null) {
        break missingId;
      }

      // Both children were found; the cast throws ClassCastException unless the root is a
      // CardView.
      return new ItemPopGameBinding((CardView) rootView, gameIconIv, gameNameTv);
    }
    // Example: if only gameNameTv is absent, id holds R.id.gameNameTv and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
