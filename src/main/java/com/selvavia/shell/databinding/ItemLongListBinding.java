/*
 * Binds the item_long_list layout: a LinearLayout root holding a title section, background and
 * spacer views, an icon, name and description texts, a tag container and a ProgressView. bind
 * resolves thirteen ids in field order and throws for the first one it cannot find. As the last
 * step before construction, it wraps topArea in an ItemHomePageTitleBinding. Both inflate
 * overloads create the tree, optionally attach it to the parent, then delegate to bind, so every
 * path to an instance passes the same checks.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.TagContainerLinearLayout;
import com.selvavia.core.widget.ProgressView;
import com.selvavia.shell.R;

public final class ItemLongListBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the cast in bind, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgArea;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ProgressView downloadBtn;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final GameIconView gameIconIv;

  /**
   * Looked up by the id ll_container, which is spelled differently from the field.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final View spaceEnd;

  @NonNull
  public final View spaceStart;

  @NonNull
  public final RelativeLayout subDescContainer;

  @NonNull
  public final TagContainerLinearLayout tagContainer;

  /**
   * A nested holder for the title section, built from the topArea view rather than holding the
   * view itself.
   */
  @NonNull
  public final ItemHomePageTitleBinding topArea;

  /**
   * Takes fourteen arguments in the order bind passes them. Reordering parameters of the same
   * type, such as the two LinearLayouts or the plain View slots, would still compile but swap the
   * fields.
   */
  private ItemLongListBinding(@NonNull LinearLayout rootView, @NonNull View bgArea,
      @NonNull TextView descTv, @NonNull ProgressView downloadBtn, @NonNull ImageView emptyIv,
      @NonNull GameIconView gameIconIv, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout nameContainer, @NonNull AppCompatTextView nameTv,
      @NonNull View spaceEnd, @NonNull View spaceStart, @NonNull RelativeLayout subDescContainer,
      @NonNull TagContainerLinearLayout tagContainer, @NonNull ItemHomePageTitleBinding topArea) {
    this.rootView = rootView;
    this.bgArea = bgArea;
    this.descTv = descTv;
    this.downloadBtn = downloadBtn;
    this.emptyIv = emptyIv;
    this.gameIconIv = gameIconIv;
    this.llContainer = llContainer;
    this.nameContainer = nameContainer;
    this.nameTv = nameTv;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.subDescContainer = subDescContainer;
    this.tagContainer = tagContainer;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the root without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; the addView below does the
    // actual attach.
    View root = inflater.inflate(R.layout.item_long_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bgArea;
      View bgArea = rootView.findViewById(id);
      if (bgArea == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ProgressView downloadBtn = rootView.findViewById(id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.emptyIv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = rootView.findViewById(id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // spaceEnd is checked before spaceStart, so if both are absent the message names spaceEnd.
      id = R.id.spaceEnd;
      View spaceEnd = rootView.findViewById(id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.spaceStart;
      View spaceStart = rootView.findViewById(id);
      if (spaceStart == null) {
        break missingId;
      }

      id = R.id.subDescContainer;
      RelativeLayout subDescContainer = rootView.findViewById(id);
      if (subDescContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLinearLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      // topArea is looked up last, so the nested bind runs only after all twelve plain views were
      // found.
      id = R.id.topArea;
      View topArea = rootView.findViewById(id);
      if (topArea == null) {
        break missingId;
      }
      ItemHomePageTitleBinding binding_topArea = ItemHomePageTitleBinding.bind(topArea);

      // The LinearLayout cast comes after every lookup, so a wrong root type fails with
      // ClassCastException only when all ids were present.
      return new ItemLongListBinding((LinearLayout) rootView, bgArea, descTv, downloadBtn, emptyIv,
          gameIconIv, llContainer, nameContainer, nameTv, spaceEnd, spaceStart, subDescContainer,
          tagContainer, binding_topArea);
    }
    // For example, if descTv is missing, id was left at R.id.descTv and the message is the fixed
    // prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
