/*
 * Binds one card in an icon lane, which holds a name, a description, a star-score text and a game
 * icon. The inflate overloads create the card from its layout and call bind. bind looks for the
 * four children in the order gameDesc, gameName, gameScore, icon, stops at the first one that is
 * absent and throws with its resource name. When all four are found, the private constructor
 * stores them alongside the root in final fields.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.widget.tag.SmallStarScoreTextView;
import com.selvavia.shell.R;

public final class ItemIconCardLaneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final SmallStarScoreTextView gameScore;

  @NonNull
  public final GameIconView icon;

  private ItemIconCardLaneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gameDesc, @NonNull TextView gameName,
      @NonNull SmallStarScoreTextView gameScore, @NonNull GameIconView icon) {
    this.rootView = rootView;
    this.gameDesc = gameDesc;
    this.gameName = gameName;
    this.gameScore = gameScore;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconCardLaneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconCardLaneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the card's root, and
    // the add below does the attaching, so bind always gets the card's root view.
    View root = inflater.inflate(R.layout.item_icon_card_lane_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconCardLaneItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // Example: a card that lacks both gameScore and icon reports gameScore, since id last held
    // R.id.gameScore when the block was left.
    missingId: {
      id = R.id.gameDesc;
      TextView gameDesc = (TextView) rootView.findViewById(id);
      if (gameDesc == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = (TextView) rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameScore;
      SmallStarScoreTextView gameScore = (SmallStarScoreTextView) rootView.findViewById(id);
      if (gameScore == null) {
        break missingId;
      }

      id = R.id.icon;
      GameIconView icon = (GameIconView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups, so a wrong root type throws
      // ClassCastException only when every child was found.
      return new ItemIconCardLaneItemBinding((ConstraintLayout) rootView, gameDesc, gameName,
          gameScore, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
