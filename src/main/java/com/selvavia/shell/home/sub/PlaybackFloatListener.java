/*
 * Registered on autoplay players by HomeVideoPlayerHelper; ignores every float value reported.
 */
package com.selvavia.shell.home.sub;

import com.selvavia.core.player.PlayerFloatCallback;

public final class PlaybackFloatListener implements PlayerFloatCallback {
    PlaybackFloatListener() {
    }

    @Override
    public void onFloatChanged(float progress) {
    }
}
