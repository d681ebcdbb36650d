/*
 * Binds the dialog_clash_proxies layout to typed fields. inflate builds the view tree, and bind
 * finds the title container, close button, RecyclerView and title image by id, throwing with the
 * missing id's resource name if any is absent.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

/**
 * Only bind creates instances, and it does so only after all four child lookups succeed.
 */
public final class DialogClashProxiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView titleIv;

  private DialogClashProxiesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView closeBtn,
      @NonNull RecyclerView listView, @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.closeBtn = closeBtn;
    this.listView = listView;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClashProxiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClashProxiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root rather
    // than the parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_clash_proxies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClashProxiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first miss, leaving its id in id. For example, without
    // list_view the exception names that resource and title_iv is never searched.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogClashProxiesBinding((FrameLayout) rootView, clTitle, closeBtn, listView,
          titleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
