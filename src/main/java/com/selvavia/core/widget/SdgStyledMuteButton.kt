/*
 * Shows a mute or unmute icon that follows a player's volume state, and toggles that state when
 * clicked. Assigning player moves this view's listener from the old player to the new one and
 * redraws the icon. The two volume callbacks recompute the muted state. They redraw and notify
 * onVolumeMuteChangeListener only when that state differs from the one last drawn. Attaching to a
 * window registers the listener again and resyncs the icon, and detaching removes it.
 */
package com.selvavia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.selvavia.shell.R

import com.google.android.exoplayer2.Player

/**
 * <pre>
 *   description: 自定义静音按钮
 * </pre>
 */
class SdgStyledMuteButton : AppCompatImageView, Player.Listener, View.OnClickListener {

    var onVolumeMuteChangeListener: OnVolumeMuteChangeListener? = null
    /**
     * JvmName gives this explicit setter a JVM name that cannot clash with the setter generated
     * for the property above.
     */
    @JvmName("setOnVolumeMuteChangeListenerFun") fun setOnVolumeMuteChangeListener(listener: OnVolumeMuteChangeListener?) { onVolumeMuteChangeListener = listener }
    @JvmName("setPlayerFun") fun setPlayer(player: Player?) { this.player = player }

    private var _player: Player? = null
    var player: Player?
        get() = _player
        set(value) {
            // Assigning the same player again returns early, so its listener is not removed and
            // added again.
            if (_player == value) return
            _player?.removeListener(this)
            value?.addListener(this)
            _player = value
            // The icon is redrawn here without notifying onVolumeMuteChangeListener; only volume
            // changes seen after this point do that.
            updateMuteButton(getMute)
        }

    /**
     * Holds the state last drawn, so repeated volume callbacks with no real change are ignored.
     */
    private var _mute: Boolean = false

    private val getMute: Boolean
        get() {
            val player = _player
            // With no player the button counts as unmuted; otherwise any one of a muted device, a
            // device volume of zero or a player volume of zero counts as muted.
            return player != null && (player.isDeviceMuted() || player.getDeviceVolume() == 0 || player.getVolume() == 0f)
        }

    constructor(context: Context) : super(context) {
        // Each constructor makes this view its own click handler, so clicks reach onClick.
        super.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        super.setOnClickListener(this)
    }

    private fun updateMuteButton(muted: Boolean) {
        if (muted) {
            setImageResource(R.drawable.exo_styled_controls_mute)
        } else {
            setImageResource(R.drawable.exo_styled_controls_unmute)
        }
        this._mute = muted
    }

    private fun updateMuteButtonOnVolumeChanged() {
        val muted = getMute
        if (_mute == muted) {
            return
        }
        updateMuteButton(muted)
        onVolumeMuteChangeListener?.onVolumeMuteChange(this, muted)
    }

    override fun onClick(v: View?) {
        val player = _player
        if (player != null) {
            if (getMute) {
                // Unmuting raises the device volume one step only when the device side is silent,
                // then sets the player volume to 1. For example, device volume 5 with player
                // volume 0 changes only the player volume.
                if (player.isDeviceMuted() || player.getDeviceVolume() == 0) {
                    player.increaseDeviceVolume()
                }
                player.setVolume(1f)
            } else {
                // Muting touches only the player volume and leaves the device volume as it was.
                player.setVolume(0f)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        _player?.let {
            // The listener is removed first so it is not added again on top of a registration that
            // is still in place.
            it.removeListener(this)
            it.addListener(this)
        }
        // Picks up any volume change made while detached, because no callbacks arrive in that
        // time.
        updateMuteButtonOnVolumeChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The player reference is kept, so attaching again registers the listener again.
        player?.removeListener(this)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        updateMuteButtonOnVolumeChanged()
    }

    override fun onVolumeChanged(volume: Float) {
        updateMuteButtonOnVolumeChanged()
    }

    fun interface OnVolumeMuteChangeListener {
        fun onVolumeMuteChange(button: SdgStyledMuteButton, muted: Boolean)
    }

}
