/*
 * Adapts a plain lambda to the SchemeHandler interface by forwarding each handle call to it.
 */
package com.selvavia.core.scheme

import android.content.Context
import android.net.Uri

class DefaultSchemeHandler(private val handler: (Context, Uri) -> Unit): SchemeHandler {

    override fun handle(context: Context, uri: Uri) {
        handler(context, uri)
    }

}
