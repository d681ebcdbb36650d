/*
 * Callback that receives a volume value as a Float.
 */
package com.selvavia.core.player

interface VolumeChangeListener {
    fun onChangeVolume(volume: Float)
}
