/*
 * Binds the layout_sub_menu_mod layout, whose whole content is a single RecyclerView. Rather than
 * looking up a child by ID, bind casts the root itself, so rootView and listMod refer to the same
 * view object.
 */
package com.garbezo.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.share.R;

public final class LayoutSubMenuModBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView listMod;

  private LayoutSubMenuModBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView listMod) {
    this.rootView = rootView;
    this.listMod = listMod;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubMenuModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubMenuModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sub_menu_mod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubMenuModBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only input rejected by a check; there is no
    // missing-ID error in this binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView listMod = (RecyclerView) rootView;

    return new LayoutSubMenuModBinding((RecyclerView) rootView, listMod);
  }
}
