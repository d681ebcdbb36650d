/*
 * Small extensions for click debouncing, dp/sp/px conversion, HTML-to-text with tappable links,
 * inflater access and lenient JSON parsing. Debouncing passes a view id as the key to
 * ActionThrottle. The unit conversions read ApplicationHolder.app, so ApplicationHolder.init must
 * run first. fromHtmlToDeepLink rebuilds the parsed spans so links become
 * ClickableSpanNoUnderLine, and makeDeeplink installs LinkMovementMethod so those spans receive
 * taps.
 */
package com.belrofen.sdk.common.extensions

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat

import com.belrofen.sdk.common.utils.ActionThrottle
import com.belrofen.sdk.common.utils.ClickableSpanNoUnderLine

import org.json.JSONObject

/**
 * 默认间隔时间 300 毫秒
 */
fun Int.debounceActionWithInterval(interval: Long = 300, action: (() -> Unit)? = null) {
    // Runs the action only when ActionThrottle.checkRepeat reports no repeat for this key within
    // interval milliseconds.
    if (!ActionThrottle.checkRepeat(this, interval)) {
        action?.invoke()
    }
}

fun View.debounceActionWithInterval(interval: Long = 300, action: (() -> Unit)? = null) {
    id.debounceActionWithInterval(interval, action)
}

fun Float.dip2px(): Int {
    val scale: Float = ApplicationHolder.app.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest; for example 10f at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (this * scale + 0.5f).toInt()
}

fun Float.px2dip(): Int {
    val scale: Float = ApplicationHolder.app.resources.displayMetrics.density
    return (this / scale + 0.5f).toInt()
}

fun Float.sp2px(): Int {
    // Uses scaledDensity, which includes the user's font scale, unlike dip2px.
    val scale: Float = ApplicationHolder.app.resources.displayMetrics.scaledDensity
    return (this * scale + 0.5f).toInt()
}

fun String.fromHtml(
    imageGetter: Html.ImageGetter? = null,
    tabHandler: Html.TagHandler? = null
): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT,
        imageGetter, tabHandler)
}

fun String?.fromHtmlToDeepLink(
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): CharSequence {

    // A null receiver yields an empty CharSequence rather than null.
    this ?: return ""
    val html = fromHtml(imageGetter, tagHandler)

    // Only a SpannableStringBuilder result is rewritten; any other Spanned keeps its original
    // URLSpans.
    if (html is SpannableStringBuilder) {
        // 倒序处理所有 span，URLSpan 替换为无下划线的 ClickableSpan
        val spans = html.getSpans(0, html.length, Any::class.java).reversed()

        for (span in spans) {
            var originSpan: Any = span

            // Range and flags are read before removal because a detached span no longer reports
            // them.
            val spanStart = html.getSpanStart(originSpan)
            val spanEnd = html.getSpanEnd(originSpan)
            val spanFlags = html.getSpanFlags(originSpan)
            // Every span is removed and set again with the same range and flags; only URLSpans are
            // swapped for the underline-free span.
            html.removeSpan(originSpan)
            if (originSpan is URLSpan) {
                originSpan = ClickableSpanNoUnderLine(originSpan.url)
            }
            html.setSpan(originSpan, spanStart, spanEnd, spanFlags)
        }

    }
    // removeSuffix strips at most one trailing newline.
    return html.removeSuffix("\n")
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

fun TextView?.makeDeeplink(string: String, imageGetter: Html.ImageGetter? = null) {
    // The HTML is converted even when the TextView is null; only the assignment is skipped.
    val linkTxt = string.fromHtmlToDeepLink(imageGetter)
    this?.apply {
        movementMethod = LinkMovementMethod.getInstance()
        text = linkTxt
    }
}

fun View.setDebouncedClickListener(action: () -> Unit) {
    // 设置点击事件监听器
    setOnClickListener {
        // Inside the listener this resolves to the View extension, so the throttle key is the
        // view's id.
        debounceActionWithInterval(
            interval = 300, // 设置防抖的间隔时间
            action = action // 点击事件触发的回调函数
        )
    }
}

fun String?.toJSONObject(): JSONObject? {
    return try {
        // Null input returns null; malformed JSON prints the exception and also returns null.
        if (this == null) null else {
            return JSONObject(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Runs the action and prints any thrown exception instead of propagating it.
 */
inline fun tryCatchInRelease(action: () -> Unit) {
    try {
        action()
    } catch (t: Throwable) {
        // Catches Throwable, so errors as well as exceptions are swallowed.
        t.printStackTrace()
    }
}
