/*
 * Wraps a Context and delegates everything to it except getApplicationContext, which returns the
 * supplied Application instead.
 */
package com.belrofen.sdk

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

class FixExtContext(val context: Context,  private val application: Application) : ContextWrapper(context)  {
    override fun getApplicationContext(): Context {
        return application
    }

}
