/*
 * Supplies the channel for IFlavorProvider by passing the application straight to b.d and
 * returning its result, which may be null.
 */
package com.selvavia.core

import android.app.Application

import com.leon.channel.helper.b
import com.selvavia.core.iinterface.IFlavorProvider

class FlavorProvider : IFlavorProvider {

    override fun getChannel(application: Application): String? {
        return b.d(application)
    }

    override fun initFlavor(application: Application, channel: String) {
    }

}
