/*
 * Binds the item_search_history layout: a ConstraintLayout root with three required children.
 * inflate builds the tree and hands it to bind. bind looks up hotkeyTitleTv, ic_delete and
 * tag_group in that order and throws on the first one missing, so a returned binding has every
 * field set. The fields are final and assigned only in the private constructor.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.search.view.TagGroup;

public final class ItemSearchHistoryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hotkeyTitleTv;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final TagGroup tagGroup;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hotkeyTitleTv, @NonNull ImageView icDelete, @NonNull TagGroup tagGroup) {
    this.rootView = rootView;
    this.hotkeyTitleTv = hotkeyTitleTv;
    this.icDelete = icDelete;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching, if asked, is a separate addView so
    // inflate returns the item root.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on a null lookup leaves id holding the missing ID. Lookups after it are skipped, so
    // only one name is ever reported.
    missingId: {
      id = R.id.hotkeyTitleTv;
      TextView hotkeyTitleTv = rootView.findViewById(id);
      if (hotkeyTitleTv == null) {
        break missingId;
      }

      // The layout IDs ic_delete and tag_group differ from the field names icDelete and tagGroup;
      // error messages use the ID names.
      id = R.id.ic_delete;
      ImageView icDelete = rootView.findViewById(id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = rootView.findViewById(id);
      if (tagGroup == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires a ConstraintLayout root and
      // otherwise throws ClassCastException.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, hotkeyTitleTv, icDelete,
          tagGroup);
    }
    // Example: if only tag_group is missing, id holds R.id.tag_group and the message ends with
    // that name in package:id/tag_group form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
