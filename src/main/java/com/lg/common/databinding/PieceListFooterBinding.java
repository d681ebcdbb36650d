/*
 * View binding for the piece_list_footer layout, holding its FrameLayout root, a loading
 * ProgressBar and a footer TextView. inflate builds the layout detached and passes the root to
 * bind, which finds both children by id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.lg.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lg.common.R;

public final class PieceListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pgLoadingMore;

  @NonNull
  public final TextView tvFooter;

  private PieceListFooterBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pgLoadingMore,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.pgLoadingMore = pgLoadingMore;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root, not the parent; a requested
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.piece_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieceListFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each, so when the progress bar is
    // missing the error names pg_loading_more even if the text view is missing too.
    missingId: {
      id = R.id.pg_loading_more;
      ProgressBar pgLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadingMore == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new PieceListFooterBinding((FrameLayout) rootView, pgLoadingMore, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
