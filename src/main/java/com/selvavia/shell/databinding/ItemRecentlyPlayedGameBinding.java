/*
 * Keeps references to the views of the item_recently_played_game layout, whose root is a
 * RelativeLayout. bind looks up five children by ID in a fixed order and throws on the first one
 * missing. The sixth field, wrapperBg, is not looked up; it is the root view itself. inflate
 * supplies the tree that bind works on.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.shell.R;

public final class ItemRecentlyPlayedGameBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so code that needs a subtype's methods must cast it.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final GameIconView iconBG;

  @NonNull
  public final GameIconView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView: bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final RelativeLayout wrapperBg;

  private ItemRecentlyPlayedGameBinding(@NonNull RelativeLayout rootView, @NonNull View dotView,
      @NonNull GameIconView iconBG, @NonNull GameIconView iconIv, @NonNull TextView nameTv,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout wrapperBg) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.iconBG = iconBG;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.wrapperBg = wrapperBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the inflated root itself, with
    // parent-derived layout params, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_recently_played_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentlyPlayedGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five ID lookups run in this order: dotView, iconBG, iconIv, nameTv, progressBar. A break on
    // the first null leaves id set to that view's ID.
    missingId: {
      id = R.id.dotView;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iconBG;
      GameIconView iconBG = rootView.findViewById(id);
      if (iconBG == null) {
        break missingId;
      }

      id = R.id.iconIv;
      GameIconView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast directly, not searched for, so wrapperBg can never be missing and the
      // failure path never names it. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout wrapperBg = (RelativeLayout) rootView;

      return new ItemRecentlyPlayedGameBinding((RelativeLayout) rootView, dotView, iconBG, iconIv,
          nameTv, progressBar, wrapperBg);
    }
    // Example: if progressBar is absent, the four earlier lookups pass, id holds R.id.progressBar,
    // and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
