/*
 * A link span that opens its URL with an ACTION_VIEW intent and draws without an underline. Each
 * click is also reported to Sensors Data click tracking after the launch attempt.
 */
package com.belrofen.sdk.common.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClickableSpanNoUnderLine(private val mUrl: String) : ClickableSpan() {

    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // Opens the URL with ACTION_VIEW; does nothing if no activity can handle it.
        val uri = Uri.parse(mUrl)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        try {
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
        // Tracking runs even when no activity handled the intent.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Set after super so the base link colour is kept while the base underline is cleared.
        ds.isUnderlineText = false
    }
}
