/*
 * Binds a ConstraintLayout root holding an ExpandableTextView (content_tv), a GameTagContainer
 * (tagArea) and a TextView (title_tv), and also exposes the root again as rootDesc. The inflate
 * overloads inflate a fixed layout and hand its root to bind. bind resolves the children in that
 * order and either returns a binding with every field set or throws, naming the first id it could
 * not find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lg.common.widget.ExpandableTextView;
import com.selvavia.core.widget.GameTagContainer;
import com.selvavia.shell.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView contentTv;

  @NonNull
  public final ConstraintLayout rootDesc;

  @NonNull
  public final GameTagContainer tagArea;

  @NonNull
  public final TextView titleTv;

  private ItemGameDetailDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView contentTv, @NonNull ConstraintLayout rootDesc,
      @NonNull GameTagContainer tagArea, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.rootDesc = rootDesc;
    this.tagArea = tagArea;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not the parent. When
    // attachToParent is true, parent must be non-null or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(2131558535, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just
    // searched, so the message after the block names that view. For example, if content_tv is
    // found but tagArea is not, the message ends in tagArea's resource name and title_tv is never
    // searched.
    missingId: {
      id = R.id.content_tv;
      ExpandableTextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // rootDesc is the root cast to ConstraintLayout, not a child lookup, so it needs no null
      // check and is the same object getRoot() returns.
      ConstraintLayout rootDesc = (ConstraintLayout) rootView;

      id = R.id.tagArea;
      GameTagContainer tagArea = rootView.findViewById(id);
      if (tagArea == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGameDetailDesBinding((ConstraintLayout) rootView, contentTv,
          rootDesc, tagArea, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
