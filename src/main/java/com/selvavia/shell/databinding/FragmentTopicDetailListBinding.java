/*
 * Binds the fragment_topic_detail_list layout, whose RelativeLayout root holds only an included
 * list section reached through a nested LayoutHomeListBinding. inflate delegates to bind, which
 * throws with the wrapper's resource name if that section is not found.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentTopicDetailListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutHomeListBinding wrapper;

  private FragmentTopicDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHomeListBinding wrapper) {
    this.rootView = rootView;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the optional addView below is the only attach; adding a
    // view that already has a parent would throw IllegalStateException.
    View root = inflater.inflate(R.layout.fragment_topic_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.wrapper;
      View wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }
      // With only one required view, this is the only lookup that can reach the error path, so the
      // exception always names wrapper.
      LayoutHomeListBinding binding_wrapper = LayoutHomeListBinding.bind(wrapper);

      return new FragmentTopicDetailListBinding((RelativeLayout) rootView, binding_wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
