/*
 * Wraps a view tree whose root is a ConstraintLayout and which holds a TextView with id tv_title.
 * Both inflate overloads pass the inflated root to bind, and bind can also be called on a view
 * that is already inflated. bind looks up the title view and either returns a binding whose fields
 * are all non-null or throws with the missing view's name.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavia.shell.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pageContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentGameDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pageContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pageContent = pageContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which bind needs. The parent is still used to build layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pageContent is the root view itself, so pageContent and getRoot() return the same object.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout pageContent = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentGameDetailCommentBinding((ConstraintLayout) rootView, pageContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
