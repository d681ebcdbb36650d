/*
 * Wraps the fragment_delete_account_wrapper layout, whose root is a FragmentContainerView and the
 * only bound view. The inflate overloads build the tree and pass it to bind, which checks for null
 * and casts the root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentDeleteAccountWrapperBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fcvContainer;

  private FragmentDeleteAccountWrapperBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fcvContainer) {
    this.rootView = rootView;
    this.fcvContainer = fcvContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_delete_account_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountWrapperBinding bind(@NonNull View rootView) {
    // Nothing below dereferences rootView, and casting null succeeds in Java, so without this
    // check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fcvContainer is the root view itself, not a child found by id, so fcvContainer and getRoot()
    // return the same object.
    FragmentContainerView fcvContainer = (FragmentContainerView) rootView;

    return new FragmentDeleteAccountWrapperBinding((FragmentContainerView) rootView, fcvContainer);
  }
}
