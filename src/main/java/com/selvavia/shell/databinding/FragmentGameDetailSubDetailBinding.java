package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

/**
 * A view binding class for the fragment_game_detail_sub_detail.xml layout file. It provides
 * direct access to the container views in the layout and caches them for future use.
 *
 * <p>You should use the {@link #inflate} method, which inflates a view hierarchy starting from this
 * {@link FragmentGameDetailSubDetailBinding} root view container view in your fragment, activity, or
 * adapter.
 */
public final class FragmentGameDetailSubDetailBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout pageContent;
  @NonNull public final RecyclerView recyclerView;

  private FragmentGameDetailSubDetailBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout pageContent,
    @NonNull RecyclerView recyclerView
      ) {
    this.rootView = rootView;
    this.pageContent = pageContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameDetailSubDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the missing view's id, so
    // one shared throw can name it.
    missingId: {
      // The layout root is itself pageContent. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout pageContent = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentGameDetailSubDetailBinding((ConstraintLayout) rootView, pageContent,
          recyclerView);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameDetailSubDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailSubDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is always the layout root; attaching with inflate's
    // own flag would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_game_detail_sub_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
