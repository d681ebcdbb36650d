/*
 * Adapts a LiveData observer of Event values so the callback runs only when getContentWithHandled
 * returns non-null.
 */
package com.selvavia.core.common

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val eventInvoke: (T) -> Unit,
) : Observer<Event<T>> {

    override fun onChanged(t: Event<T>) {
        t.getContentWithHandled()?.let {
            eventInvoke(it)
        }
    }
}
