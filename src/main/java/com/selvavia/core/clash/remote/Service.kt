package com.selvavia.core.clash.remote

import android.app.Application
import com.github.kr328.clash.service.ClashManager
import com.github.kr328.clash.service.remote.IClashManager

/**
 * The app's connection to the clash core. The core runs in this process, so bind() hands a
 * manager to remote at once and unbind() takes it back. onStopped is for a core that stops on its
 * own; an in-process core cannot, so it is only kept.
 */
class Service(context: Application, val onStopped: () -> Unit) {
    val remote = Resource<IClashManager>()

    fun bind() {
        remote.set(ClashManager())
    }

    fun unbind() {
        remote.set(null)
    }
}
