/*
 * Callback pair marking thumbnail loading started and loading succeeded.
 */
package com.selvavia.core.player

interface VideoTumbnailListener {
    fun loading()
    fun success()
}
