/*
 * Contract for code that acts on a deep-link URI within a context.
 */
package com.selvavia.core.scheme

import android.content.Context
import android.net.Uri

interface SchemeHandler {

    fun handle(context: Context, uri: Uri)

}
