/*
 * Renders a game status label whose background drawable and text color follow its text: each
 * setText call passes through the override, which compares the new text with the status constants
 * and applies the matching drawable and color pair. The init block fixes the size, bold weight,
 * centering and tight line spacing, so only the text selects the colors.
 */
package com.selvavia.core.widget.tag

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvavia.shell.R
import kotlin.jvm.JvmOverloads

class BusinessTagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Text size is in scaled pixels. The negative extra spacing of 4 pixels, together with no font
     * padding, keeps the one-line tag compact.
     */
    init {
        setTextSize(TAG_TEXT_SIZE)
        setIncludeFontPadding(false)
        setLineSpacing(-4f, DEFAULT_TEXT_MULT)
        gravity = Gravity.CENTER
        setTypeface(Typeface.DEFAULT, Typeface.BOLD)
    }

    /**
     * The one-argument setText overloads also route here, so the style updates on every text
     * change. The text is stored before the style is chosen.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Matching uses equality with the constants. Null, empty or any other text, including
        // GAME_STATUS_SURGE and GAME_STATUS_RECOMMEND, falls to the else pair.
        val (background, textColor) = when (text) {
            GAME_STATUS_ONLINE -> {
                R.drawable.bg_business_tag_be_online to R.color.sdg_assistant_violet
            }

            GAME_STATUS_UPDATE -> {
                R.drawable.bg_business_tag_be_update to R.color.sdg_assistant_orange
            }

            GAME_STATUS_TEST -> {
                R.drawable.bg_business_tag_be_test to R.color.sdg_text_subtitle_new
            }

            GAME_STATUS_HOT -> {
                R.drawable.bg_business_tag_be_hot to R.color.sdg_text_title_light
            }

            else -> {
                R.drawable.bg_business_tag_be_surge to R.color.sdg_text_title_light
            }
        }
        setBackgroundResource(background)
        setTextColor(ContextCompat.getColor(context, textColor))
    }

    companion object {
        /**
         * 文本大小
         */
        private const val TAG_TEXT_SIZE = 10f

        /**
         * 文本的倍数
         */
        const val DEFAULT_TEXT_MULT = 1F

        /**
         * 游戏上线
         */
        private const val GAME_STATUS_ONLINE = "上线"

        /**
         * 游戏更新
         */
        private const val GAME_STATUS_UPDATE = "更新"

        /**
         * 游戏测试
         */
        private const val GAME_STATUS_TEST = "测试"

        /**
         * 游戏热门
         */
        private const val GAME_STATUS_HOT = "热门"

        /**
         * 游戏飙升
         */
        private const val GAME_STATUS_SURGE = "飙升"

        /**
         * 游戏推荐
         */
        private const val GAME_STATUS_RECOMMEND = "推荐"

    }
}
