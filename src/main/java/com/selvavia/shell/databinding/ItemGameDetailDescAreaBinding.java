/*
 * Binds the item_game_detail_desc_area layout, collecting six required children under a
 * ConstraintLayout root: a text button, a GameTagContainer, a NestedScrollableHost, the gallery
 * RecyclerView, an SdgGameDetailTextView and a title TextView. inflate produces the tree and hands
 * its root to bind. bind fetches the children in a fixed sequence and builds the binding only when
 * all six are found. Every field is final and set once in the private constructor, so callers read
 * the views directly after inflate or bind returns.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.GameTagContainer;
import com.selvavia.core.widget.NestedScrollableHost;
import com.selvavia.core.widget.SdgGameDetailTextView;
import com.selvavia.shell.R;

public final class ItemGameDetailDescAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllText;

  @NonNull
  public final GameTagContainer gameTagContainer;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final SdgGameDetailTextView tvGameDesc;

  @NonNull
  public final TextView tvIntroductionTitle;

  private ItemGameDetailDescAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAllText, @NonNull GameTagContainer gameTagContainer,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull RecyclerView rvGallery,
      @NonNull SdgGameDetailTextView tvGameDesc, @NonNull TextView tvIntroductionTitle) {
    this.rootView = rootView;
    this.btnAllText = btnAllText;
    this.gameTagContainer = gameTagContainer;
    this.nestedScrollableHost = nestedScrollableHost;
    this.rvGallery = rvGallery;
    this.tvGameDesc = tvGameDesc;
    this.tvIntroductionTitle = tvIntroductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailDescAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailDescAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true it is added by addView
    // afterwards, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.item_game_detail_desc_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailDescAreaBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups stop at the first null. If game_tag_container is absent, id is left at
      // R.id.game_tag_container, and nested_scrollable_host, rv_gallery, tvGameDesc and
      // tv_introduction_title are never searched.
      id = R.id.btnAllText;
      TextView btnAllText = rootView.findViewById(id);
      if (btnAllText == null) {
        break missingId;
      }

      id = R.id.game_tag_container;
      GameTagContainer gameTagContainer = rootView.findViewById(id);
      if (gameTagContainer == null) {
        break missingId;
      }

      id = R.id.nested_scrollable_host;
      NestedScrollableHost nestedScrollableHost = rootView.findViewById(id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = rootView.findViewById(id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      SdgGameDetailTextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_introduction_title;
      TextView tvIntroductionTitle = rootView.findViewById(id);
      if (tvIntroductionTitle == null) {
        break missingId;
      }

      // Reaching here means every lookup returned a view; the cast requires the root itself to be
      // a ConstraintLayout.
      return new ItemGameDetailDescAreaBinding((ConstraintLayout) rootView, btnAllText,
          gameTagContainer, nestedScrollableHost, rvGallery, tvGameDesc, tvIntroductionTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message, and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
