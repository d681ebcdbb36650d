/*
 * Binds exo_playback_control_view_card_timeline, which is inflated directly into a caller-supplied
 * container, and exposes its single SdgStyledMuteButton. The container serves as the root.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvavia.core.widget.SdgStyledMuteButton;
import com.selvavia.shell.R;

public final class ExoPlaybackControlViewCardTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SdgStyledMuteButton btnMute;

  /**
   * Reached only from bind, once btnMute has been found.
   */
  private ExoPlaybackControlViewCardTimelineBinding(@NonNull View rootView,
      @NonNull SdgStyledMuteButton btnMute) {
    this.rootView = rootView;
    this.btnMute = btnMute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload here: the layout is placed inside parent, and parent becomes
   * the root.
   */
  @NonNull
  public static ExoPlaybackControlViewCardTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent. bind then searches the whole parent, so parent must not
    // already hold another view with id btnMute.
    inflater.inflate(R.layout.exo_playback_control_view_card_timeline, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlaybackControlViewCardTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      id = R.id.btnMute;
      SdgStyledMuteButton btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      // The root is the parent passed to inflate, or whatever view the caller hands to bind.
      return new ExoPlaybackControlViewCardTimelineBinding(rootView, btnMute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
