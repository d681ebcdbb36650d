/*
 * Binds the dialog_personal_certification_fragment layout, a ConstraintLayout holding two images
 * and a FrameLayout placeholder, to typed fields. inflate builds the tree and calls bind, which
 * finds each of the three views by id and throws for the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.selvavia.shell.R;

public final class DialogPersonalCertificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView fake;

  @NonNull
  public final FrameLayout fragmentPlaceholder;

  /**
   * Reached only from bind after closeIv, fake and fragmentPlaceholder were all found.
   */
  private DialogPersonalCertificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ImageView fake,
      @NonNull FrameLayout fragmentPlaceholder) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.fake = fake;
    this.fragmentPlaceholder = fragmentPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCertificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCertificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the adding happens below, so the returned root is the
    // layout's own view.
    View root = inflater.inflate(R.layout.dialog_personal_certification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCertificationFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.fake;
      ImageView fake = rootView.findViewById(id);
      if (fake == null) {
        break missingId;
      }

      // The resource id is fragment_placeholder while the field is fragmentPlaceholder; renaming
      // the id in the layout means changing this line too.
      id = R.id.fragment_placeholder;
      FrameLayout fragmentPlaceholder = rootView.findViewById(id);
      if (fragmentPlaceholder == null) {
        break missingId;
      }

      return new DialogPersonalCertificationFragmentBinding((ConstraintLayout) rootView, closeIv,
          fake, fragmentPlaceholder);
    }
    // id is left at the failed lookup, so a missing fake yields a message naming fake rather than
    // fragment_placeholder, whose lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
