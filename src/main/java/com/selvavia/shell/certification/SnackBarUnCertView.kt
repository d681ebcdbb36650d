/*
 * Supplies the content of the certification bottom bar. It inflates the binding layout into
 * itself. As the bar's content callback, it fades the description, and the certification button
 * when visible, in or out with the delay and duration the bar passes in.
 */
package com.selvavia.shell.certification

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.lg.common.extensions.layoutInflater
import com.selvavia.shell.databinding.SnackbarPersonNotCertBinding

class SnackBarUnCertView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : FrameLayout(context, attributeSet, defaultStyle), ContentViewCallback {

    /**
     * This is initialized before the init block runs, so binding.root already exists when it is
     * added there.
     */
    val binding: SnackbarPersonNotCertBinding = SnackbarPersonNotCertBinding.inflate(layoutInflater)

    init {
        addView(binding.root)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        val binding = this.binding
        binding.tvDesc.alpha = 0F
        binding.tvDesc.animate().alpha(1F).setDuration(duration.toLong())
            .setStartDelay(delay.toLong()).start()
        // A hidden button is skipped, so its alpha is never changed while it cannot be seen.
        if (binding.btnGotoCert.visibility == View.VISIBLE) {
            binding.btnGotoCert.alpha = 0F
            binding.btnGotoCert.animate().alpha(1F).setDuration(duration.toLong())
                .setStartDelay(delay.toLong()).start()
        }
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        val binding = this.binding
        // Starting from full opacity makes the fade-out run for the whole given duration, whatever
        // the alpha was before.
        binding.tvDesc.alpha = 1F
        binding.tvDesc.animate().alpha(0F).setDuration(duration.toLong())
            .setStartDelay(delay.toLong()).start()
        if (binding.btnGotoCert.visibility == View.VISIBLE) {
            binding.btnGotoCert.alpha = 1F
            binding.btnGotoCert.animate().alpha(0F).setDuration(duration.toLong())
                .setStartDelay(delay.toLong()).start()
        }
    }


}
