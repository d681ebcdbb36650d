/*
 * Binds the item_search_digest layout: a LinearLayout root with one required TextView child,
 * gameName. inflate builds the tree and passes it to bind. bind finds that child or throws a
 * NullPointerException naming its ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemSearchDigestBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameName;

  private ItemSearchDigestBinding(@NonNull LinearLayout rootView, @NonNull TextView gameName) {
    this.rootView = rootView;
    this.gameName = gameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDigestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so it can supply layout params, while attachToParent false keeps the
    // return value the inflated root.
    View root = inflater.inflate(R.layout.item_search_digest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDigestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ID is game_name while the field is gameName. A failure message therefore
      // names game_name, not the field.
      id = R.id.game_name;
      TextView gameName = rootView.findViewById(id);
      if (gameName == null) {
        break missingId;
      }

      // Cast succeeds only for a LinearLayout root; other types throw ClassCastException.
      return new ItemSearchDigestBinding((LinearLayout) rootView, gameName);
    }
    // Only one lookup exists, so id is R.id.game_name whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
