/*
 * Binds the item_kingkong_line_area layout: a RecyclerView, two Space widgets and a plain view
 * named vSpace under a ConstraintLayout root. bind finds each in turn and stops at the first
 * absent id. The inflate overloads only create the tree and optionally attach it before delegating
 * to bind. The root appears both as the private rootView returned by getRoot and as the public
 * root field.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class ItemKingkongLineAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Space views draw nothing, so only their size and visibility affect the layout.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  /**
   * The field name differs from its layout id, v_space; the lookup below uses R.id.v_space.
   */
  @NonNull
  public final View vSpace;

  private ItemKingkongLineAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout root, @NonNull Space space1,
      @NonNull Space space2, @NonNull View vSpace) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.space1 = space1;
    this.space2 = space2;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKingkongLineAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKingkongLineAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kingkong_line_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKingkongLineAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast sits between the recyclerView and space1 lookups, so a wrong root type is
      // reported only after recyclerView was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      // If this view is absent, id holds R.id.v_space, and the thrown message ends with that id's
      // resource name.
      id = R.id.v_space;
      View vSpace = rootView.findViewById(id);
      if (vSpace == null) {
        break missingId;
      }

      return new ItemKingkongLineAreaBinding((ConstraintLayout) rootView, recyclerView, root,
          space1, space2, vSpace);
    }
    // If the id does not belong to these resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
