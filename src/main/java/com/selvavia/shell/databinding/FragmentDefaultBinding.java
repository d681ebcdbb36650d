/*
 * Holds typed references to the views of the fragment_default layout: a root ConstraintLayout,
 * title and clear text views, two height-limited containers that each hold a flexbox, and a
 * recycler list. The static inflate overloads inflate the layout and hand its root to bind. bind
 * looks up every child by id and builds an instance only when all of them are present. Callers
 * then reach the views through the public final fields and the root through getRoot.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lg.common.widget.LimitHeightLinearLayout;
import com.selvavia.shell.R;

/**
 * Instances are created only through bind, so every field is non-null once an object is returned,
 * and no field is reassigned after construction.
 */
public final class FragmentDefaultBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyClearIv;

  @NonNull
  public final LimitHeightLinearLayout historyFlexContainer;

  @NonNull
  public final FlexboxLayout historyFlexbox;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final RecyclerView hotSearchRecyclerView;

  @NonNull
  public final TextView hotSearchTitleTv;

  @NonNull
  public final LimitHeightLinearLayout hotkeyFlexContainer;

  @NonNull
  public final FlexboxLayout hotkeyFlexbox;

  @NonNull
  public final TextView hotkeyTitleTv;

  private FragmentDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView historyClearIv, @NonNull LimitHeightLinearLayout historyFlexContainer,
      @NonNull FlexboxLayout historyFlexbox, @NonNull TextView historyTitleTv,
      @NonNull RecyclerView hotSearchRecyclerView, @NonNull TextView hotSearchTitleTv,
      @NonNull LimitHeightLinearLayout hotkeyFlexContainer, @NonNull FlexboxLayout hotkeyFlexbox,
      @NonNull TextView hotkeyTitleTv) {
    this.rootView = rootView;
    this.historyClearIv = historyClearIv;
    this.historyFlexContainer = historyFlexContainer;
    this.historyFlexbox = historyFlexbox;
    this.historyTitleTv = historyTitleTv;
    this.hotSearchRecyclerView = hotSearchRecyclerView;
    this.hotSearchTitleTv = hotSearchTitleTv;
    this.hotkeyFlexContainer = hotkeyFlexContainer;
    this.hotkeyFlexbox = hotkeyFlexbox;
    this.hotkeyTitleTv = hotkeyTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the view is attached only by the explicit addView
    // below; the parent is still passed so the inflater builds layout params from it.
    View root = inflater.inflate(R.layout.fragment_default, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the id that was not found; reaching the return means all nine views were found.
    missingId: {
      id = R.id.history_clear_iv;
      // findViewById searches the subtree under rootView; the result is assigned to the declared
      // type, so a view of another class carrying this id throws ClassCastException.
      TextView historyClearIv = rootView.findViewById(id);
      if (historyClearIv == null) {
        break missingId;
      }

      id = R.id.history_flex_container;
      LimitHeightLinearLayout historyFlexContainer = rootView.findViewById(id);
      if (historyFlexContainer == null) {
        break missingId;
      }

      id = R.id.history_flexbox;
      FlexboxLayout historyFlexbox = rootView.findViewById(id);
      if (historyFlexbox == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = rootView.findViewById(id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.hot_search_recycler_view;
      RecyclerView hotSearchRecyclerView = rootView.findViewById(id);
      if (hotSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.hot_search_title_tv;
      TextView hotSearchTitleTv = rootView.findViewById(id);
      if (hotSearchTitleTv == null) {
        break missingId;
      }

      id = R.id.hotkey_flex_container;
      LimitHeightLinearLayout hotkeyFlexContainer = rootView.findViewById(id);
      if (hotkeyFlexContainer == null) {
        break missingId;
      }

      id = R.id.hotkey_flexbox;
      FlexboxLayout hotkeyFlexbox = rootView.findViewById(id);
      if (hotkeyFlexbox == null) {
        break missingId;
      }

      id = R.id.hotkey_title_tv;
      TextView hotkeyTitleTv = rootView.findViewById(id);
      if (hotkeyTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's top view, not
      // one of its children.
      return new FragmentDefaultBinding((ConstraintLayout) rootView, historyClearIv,
          historyFlexContainer, historyFlexbox, historyTitleTv, hotSearchRecyclerView,
          hotSearchTitleTv, hotkeyFlexContainer, hotkeyFlexbox, hotkeyTitleTv);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing
    // hotkey_flexbox is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in lookup order is named, because the
    // block is left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
