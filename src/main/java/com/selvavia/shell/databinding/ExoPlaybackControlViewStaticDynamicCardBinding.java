/*
 * Binds the mute button and the time bar of the static dynamic card control layout. Unlike a
 * self-contained layout, the views are inflated straight into a caller-supplied parent, and that
 * parent becomes the binding's root. bind then searches the parent for both ids and throws naming
 * the first one it cannot find.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.selvavia.core.widget.SdgStyledMuteButton;
import com.selvavia.shell.R;

import java.util.Objects;

public final class ExoPlaybackControlViewStaticDynamicCardBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or the view passed to bind; it is not a view created by this
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SdgStyledMuteButton btnMute;

  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewStaticDynamicCardBinding(@NonNull View rootView,
      @NonNull SdgStyledMuteButton btnMute, @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewStaticDynamicCardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException carrying the message "parent" before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this overload attaches the inflated views to the parent immediately.
    inflater.inflate(R.layout.exo_playback_control_view_static_dynamic_card, parent);
    // The search covers every view under the parent, so a view with the same id that was already
    // there may be found instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ExoPlaybackControlViewStaticDynamicCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnMute;
      SdgStyledMuteButton btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      return new ExoPlaybackControlViewStaticDynamicCardBinding(rootView, btnMute, exoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
