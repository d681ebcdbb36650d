/*
 * Builds input-length limits and tagged rich text for Android text views. Two InputFilter
 * factories cap how many characters an edit may add, one of them not counting spaces, and show a
 * toast when input is cut. A TextWatcher helper lets the edit happen, trims the EditText
 * afterwards and gates an exceed callback through ClickGuard. Two span builders split a comment on
 * <tag> markers, turn each tag name into a styled label, and keep a running index so every span
 * covers the label just appended.
 */
package com.lg.common.utils

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.EditText
import com.lg.common.R
import com.lg.common.extensions.dip2px
import com.lg.common.extensions.toColor
import com.lg.common.toast.ToastHelper
import com.lg.common.widget.RoundStrokeBackgroundColorSpan
import java.util.regex.Pattern

object TextHelper {
    /**
     * Counts only the space character; tabs and other whitespace are not counted, and an empty
     * string gives 0.
     */
    private fun getBlankCount(s: String): Int {
        return s.toCharArray().fold(0) { acc, c -> if (c == ' ') acc + 1 else acc }
    }

    @JvmStatic
    fun getFilter(maxLength: Int, msg: String): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val destCount = dest.length - (dend - dstart)
            // Returning null accepts the whole insertion, an empty string rejects it, and a
            // subsequence keeps only what fits. Example: maxLength 5, dest "abc" with nothing
            // selected, pasting "defg" leaves room 2, so the toast shows and "de" is kept.
            if (maxLength - destCount < end - start) {
                ToastHelper.toast(msg)
            }
            when {
                (maxLength - destCount) <= 0 -> ""
                (maxLength - destCount) >= end - start -> null
                else -> source.subSequence(start, start + (maxLength - destCount))
            }
        }
    }

    @JvmStatic
    fun getFilterIgnoreBlank(maxLength: Int, msg: String): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val adjustedMax = maxLength + getBlankCount(source.toString()) + getBlankCount(dest.toString())
            val destCount = dest.length - (dend - dstart)
            if (adjustedMax - destCount < end - start) {
                ToastHelper.toast(msg)
            }
            when {
                (adjustedMax - destCount) <= 0 -> ""
                (adjustedMax - destCount) >= end - start -> null
                else -> source.subSequence(start, start + (adjustedMax - destCount))
            }
        }
    }

    @JvmStatic
    fun limitTheLengthOfEditText(
        editText: EditText,
        length: Int,
        exceedCallback: ExceedTextLengthLimitCallback? = null
    ) {
        // The edit is let through and then cut back to length characters, with the cursor moved to
        // the end. setText fires this watcher again, but the trimmed text is no longer over
        // length, so the branch is not taken a second time.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (editText.text.toString().length > length) {
                    val text = editText.text.toString().substring(0, length)
                    editText.setText(text)
                    editText.setSelection(text.length)
                    // The callback is skipped whenever ClickGuard.isFastClick returns true for the
                    // R.id.recyclerview key with 2000, so repeated overflows can go unreported.
                    if (!ClickGuard.isFastClick(R.id.recyclerview, 2000)) {
                        exceedCallback?.onExceed()
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * 将 <tag>标签</tag> 格式的内容组装为带标签样式的文本
     */
    fun getCommentLabelSpannableStringBuilder(
        comment: CharSequence,
        amwayStyle: Boolean = false,
        tagStrokeColor: String = "#FA8E00",
        tagTextColor: String = "#FA8E00"
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Element 0 is the plain text before the first tag. Each later element begins with
        // name</tag>rest. Example: "hi<tag>A</tag>ok" splits into "hi" and "A</tag>ok".
        val nameList = comment.split("<tag>")
        var index = 0
        for ((i, name) in nameList.withIndex()) {
            val item: String = name
            if (i == 0) {
                builder.append(item)
                index += item.length
            } else {
                val nameItem = "<tag>$item"
                // The marker is restored so the pattern can match. A segment whose tag name is
                // empty or contains whitespace, or that has nothing after </tag>, does not match
                // and is dropped entirely, text included.
                val p = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)")
                val m = p.matcher(nameItem)
                if (m.find()) {
                    val tagName = m.group(1)
                    // The text after the first "</tag>" is taken by its offset plus the marker's
                    // six characters.
                    var text = nameItem.substring(nameItem.indexOf("</tag>") + 6)
                    // Only the final segment gets a trailing space appended.
                    if (i == nameList.size - 1) {
                        text = "$text "
                    }
                    // index is the label's start offset in builder. Spans end one short of the
                    // label, leaving the last padding space unstyled. Example: tag "A" at index 2
                    // gives "  A   " of length 6, styled from 2 up to 7 exclusive.
                    val nick = "  $tagName   "
                    builder.append(nick)
                    builder.setSpan(
                        RelativeSizeSpan(0.8f),
                        index,
                        index + nick.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        getRoundStrokeBackgroundColorSpan(amwayStyle, tagStrokeColor, tagTextColor),
                        index,
                        index + nick.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // index must grow by exactly what was appended, or later spans would cover the
                    // wrong characters.
                    index += nick.length
                    builder.append(text)
                    index += text.length
                }
            }
        }
        return builder
    }

    private fun getRoundStrokeBackgroundColorSpan(
        amwayStyle: Boolean,
        tagStrokeColor: String,
        tagTextColor: String
    ): RoundStrokeBackgroundColorSpan {
        // The amwayStyle branch passes 1 dp and 10 dp values as extra constructor arguments.
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse.
        return if (amwayStyle) {
            RoundStrokeBackgroundColorSpan(
                Color.parseColor(tagStrokeColor),
                Color.parseColor(tagTextColor),
                DensityUtils.dp2px(1.0f), 10.0f.dip2px()
            )
        } else {
            RoundStrokeBackgroundColorSpan(
                Color.parseColor(tagStrokeColor),
                Color.parseColor(tagTextColor)
            )
        }
    }

    /**
     * Parses the same way as the overload above, but renders the label as #name# with two trailing
     * spaces and only recolours it, using colorRes.toColor(). There is no resizing or box span.
     */
    fun getCommentLabelSpannableStringBuilder(comment: CharSequence, colorRes: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val nameList = comment.split("<tag>")
        var index = 0
        for ((i, name) in nameList.withIndex()) {
            val item: String = name
            if (i == 0) {
                builder.append(item)
                index += item.length
            } else {
                val nameItem = "<tag>$item"
                val p = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)")
                val m = p.matcher(nameItem)
                if (m.find()) {
                    val tagName = m.group(1)
                    var text = nameItem.substring(nameItem.indexOf("</tag>") + 6)
                    if (i == nameList.size - 1) {
                        text = "$text "
                    }
                    val nick = "#$tagName#  "
                    builder.append(nick)
                    // The span leaves out the last trailing space. Example: tag "A" at index 0
                    // gives "#A#  " (5 characters), coloured from 0 up to 4 exclusive.
                    builder.setSpan(
                        ForegroundColorSpan(colorRes.toColor()),
                        index,
                        index + nick.length - 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index += nick.length
                    builder.append(text)
                    index += text.length
                }
            }
        }
        return builder
    }

    /**
     * Callers of limitTheLengthOfEditText implement this to react after the text has been trimmed.
     */
    interface ExceedTextLengthLimitCallback {
        fun onExceed()
    }
}
