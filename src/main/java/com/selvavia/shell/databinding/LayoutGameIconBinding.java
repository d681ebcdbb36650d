package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

/**
 * Binds layout_game_icon, whose views are inflated straight into a caller's parent, so the
 * binding's root is that parent rather than a view of its own. inflate requires the parent, and
 * bind finds the single gameIconIv view beneath it.
 */
public final class LayoutGameIconBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GameIconView gameIconIv;

  private LayoutGameIconBinding(@NonNull View rootView, @NonNull GameIconView gameIconIv) {
    this.rootView = rootView;
    this.gameIconIv = gameIconIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless inflate; a null parent fails here with a NullPointerException naming
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root and no attach flag attaches the result to parent, so the parent itself
    // is passed to bind.
    inflater.inflate(R.layout.layout_game_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameIconBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Unlike the other lookups, id is set only once the view is known to be missing.
      GameIconView gameIconIv = rootView.findViewById(R.id.gameIconIv);
      if (gameIconIv == null) {
        id = R.id.gameIconIv;
        break missingId;
      }
      return new LayoutGameIconBinding(rootView, gameIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
