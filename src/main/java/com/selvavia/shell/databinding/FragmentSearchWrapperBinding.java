/*
 * Holds typed references to the ten required child views of the fragment_search_wrapper layout,
 * which has a ConstraintLayout root. The inflate overloads create the tree and pass it to bind.
 * bind builds the binding only when every child is found by ID; otherwise it throws a
 * NullPointerException naming the first missing ID. Fields are camelCase forms of the resource
 * IDs, so R.id.bar_container is read through barContainer and R.id.fragment_default through
 * fragmentDefault.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentSearchWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backBtn;

  @NonNull
  public final LinearLayout barContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View btnClear;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final FrameLayout fragmentDefault;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchEt;

  /**
   * Private; bind null-checks each argument before constructing.
   */
  private FragmentSearchWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backBtn, @NonNull LinearLayout barContainer, @NonNull View btnClear,
      @NonNull ImageView deleteIv, @NonNull FrameLayout fragmentDefault,
      @NonNull FrameLayout fragmentPlaceholder, @NonNull ImageView ivSearch,
      @NonNull TextView searchBtn, @NonNull LinearLayout searchContainer,
      @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.barContainer = barContainer;
    this.btnClear = btnClear;
    this.deleteIv = deleteIv;
    this.fragmentDefault = fragmentDefault;
    this.fragmentPlaceholder = fragmentPlaceholder;
    this.ivSearch = ivSearch;
    this.searchBtn = searchBtn;
    this.searchContainer = searchContainer;
    this.searchEt = searchEt;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than parent; attaching is
    // left to addView below.
    View root = inflater.inflate(R.layout.fragment_search_wrapper, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWrapperBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.backBtn;
      RelativeLayout backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bar_container;
      LinearLayout barContainer = rootView.findViewById(id);
      if (barContainer == null) {
        break missingId;
      }

      id = R.id.btnClear;
      // Any view type carrying this ID satisfies the check, because the result is kept as a plain
      // View.
      View btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.fragment_default;
      FrameLayout fragmentDefault = rootView.findViewById(id);
      if (fragmentDefault == null) {
        break missingId;
      }

      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = rootView.findViewById(id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      TextView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentSearchWrapperBinding((ConstraintLayout) rootView, backBtn, barContainer,
          btnClear, deleteIv, fragmentDefault, fragmentPlaceholder, ivSearch, searchBtn,
          searchContainer, searchEt);
    }
    // Only the first missing ID in lookup order is reported, as its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
