/*
 * Binds the login layout: a LinearLayoutCompat root holding a FrameLayout and an included toolbar,
 * whose own binding is nested as a field. bind finds both children by ID, wraps the toolbar view
 * with PieceDefaultToolbarBinding.bind, and throws naming the first missing ID.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout fl;

  /**
   * Held as a nested binding rather than a raw view, so the toolbar's children are reached through
   * its fields.
   */
  @NonNull
  public final PieceDefaultToolbarBinding toolbar;

  private FragmentLoginBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout fl,
      @NonNull PieceDefaultToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fl = fl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested bind below needs its concrete contents.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PieceDefaultToolbarBinding binding_toolbar = PieceDefaultToolbarBinding.bind(toolbar);

      return new FragmentLoginBinding((LinearLayoutCompat) rootView, fl, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
