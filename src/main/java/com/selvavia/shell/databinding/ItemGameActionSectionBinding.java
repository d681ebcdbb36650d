/*
 * Binds the item_game_action_section layout, a LinearLayout root with a date text and a
 * RecyclerView of game infos. bind resolves the two IDs and constructs the binding only when both
 * views are found; inflate creates the tree and delegates to bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemGameActionSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final RecyclerView gameInfos;

  private ItemGameActionSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView date, @NonNull RecyclerView gameInfos) {
    this.rootView = rootView;
    this.date = date;
    this.gameInfos = gameInfos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameActionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameActionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_game_action_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameActionSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // Reached only when date was found; if gameInfos is missing, the error names gameInfos.
      id = R.id.gameInfos;
      RecyclerView gameInfos = rootView.findViewById(id);
      if (gameInfos == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGameActionSectionBinding((LinearLayout) rootView, date, gameInfos);
    }
    // getResourceName gives the ID's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
