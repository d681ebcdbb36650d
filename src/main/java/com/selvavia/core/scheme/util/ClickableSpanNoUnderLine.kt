/*
 * Clickable text span that, when tapped, opens its URL with an ACTION_VIEW intent and draws its
 * text without an underline.
 */
package com.selvavia.core.scheme.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableSpanNoUnderLine(private val mUrl: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        val content_url = Uri.parse(mUrl)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = content_url
        // If no installed activity can handle the URI, the exception is caught and the tap does
        // nothing.
        try {
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass applies the link colour and underline; only the underline is then turned
        // off, so the colour remains.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
