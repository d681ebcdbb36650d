package com.selvavia.core.common

/**
 * A LiveData value meant to be handled once (a navigation, a toast): the first reader gets the
 * content, later readers get null.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time, null afterwards. */
    fun getContentWithHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    @get:JvmName("contentWithHandledProperty") val contentWithHandled: T? get() = getContentWithHandled()

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
