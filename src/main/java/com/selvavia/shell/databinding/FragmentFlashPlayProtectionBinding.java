/*
 * Binds the fragment_flash_play_protection layout: two RecyclerViews, a nested ConstraintLayout, a
 * LinearLayout and three text views under a ConstraintLayout root. bind resolves the seven ids in
 * a fixed order and casts each match to its declared type. It then either builds an instance
 * holding all of them or throws a NullPointerException carrying the resource name of the first id
 * it could not find. The inflate overloads only create the tree and delegate to bind.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class FragmentFlashPlayProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held; no adapter or layout manager is set here, so this RecyclerView lays out
   * nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView gameActions;

  @NonNull
  public final LinearLayout llInterceptTotal;

  @NonNull
  public final RecyclerView protects;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final ConstraintLayout settings;

  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * subtitle and title are typed as AppCompatTextView, so the views under these ids must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvInterceptNumber;

  private FragmentFlashPlayProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gameActions, @NonNull LinearLayout llInterceptTotal,
      @NonNull RecyclerView protects, @NonNull ConstraintLayout settings,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull TextView tvInterceptNumber) {
    this.rootView = rootView;
    this.gameActions = gameActions;
    this.llInterceptTotal = llInterceptTotal;
    this.protects = protects;
    this.settings = settings;
    this.subtitle = subtitle;
    this.title = title;
    this.tvInterceptNumber = tvInterceptNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashPlayProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashPlayProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_flash_play_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashPlayProtectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single int id is reused for every lookup, so after a break it names the missing view.
    // For example, if settings is absent the exception reports R.id.settings, and subtitle, title
    // and tv_intercept_number are not searched.
    missingId: {
      id = R.id.gameActions;
      RecyclerView gameActions = (RecyclerView) rootView.findViewById(id);
      if (gameActions == null) {
        break missingId;
      }

      id = R.id.ll_intercept_total;
      LinearLayout llInterceptTotal = (LinearLayout) rootView.findViewById(id);
      if (llInterceptTotal == null) {
        break missingId;
      }

      id = R.id.protects;
      RecyclerView protects = (RecyclerView) rootView.findViewById(id);
      if (protects == null) {
        break missingId;
      }

      id = R.id.settings;
      ConstraintLayout settings = (ConstraintLayout) rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so if several views share the title id,
      // the one found first is bound.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_intercept_number;
      TextView tvInterceptNumber = (TextView) rootView.findViewById(id);
      if (tvInterceptNumber == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the root cast fails with
      // ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentFlashPlayProtectionBinding((ConstraintLayout) rootView, gameActions,
          llInterceptTotal, protects, settings, subtitle, title, tvInterceptNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
