/*
 * A LinearLayout that inflates the go-next header layout into itself and toggles a tip text
 * against a loading group by whether a next page exists; subclasses set the tip before or after
 * calling onInit.
 */
package com.selvavia.shell.home.classify.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.lg.common.extensions.layoutInflater
import com.selvavia.shell.databinding.LayoutGoNextRefreshHeaderBinding

open class GoToNextRefreshComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val FINISH_ANIMATOR_TIME = 100
    }

    val binding = LayoutGoNextRefreshHeaderBinding.inflate(context.layoutInflater, this, true)
    protected var hasNext: Boolean = false

    open fun onInit(hasNext: Boolean) {
        this.hasNext = hasNext

        // With a next page the tip shows and loading is removed; otherwise the tip is hidden but
        // keeps its space while loading shows.
        binding.tvTip.isInvisible = !hasNext
        binding.groupLoading.isGone = hasNext
    }

}
