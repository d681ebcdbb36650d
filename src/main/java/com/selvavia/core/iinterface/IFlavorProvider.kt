/*
 * Declares flavor setup with a channel and a nullable channel lookup.
 */
package com.selvavia.core.iinterface

import android.app.Application

interface IFlavorProvider {
    fun initFlavor(application: Application, channel: String)

    fun getChannel(application: Application): String?
}
