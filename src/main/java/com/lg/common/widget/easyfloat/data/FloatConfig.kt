package com.lg.common.widget.easyfloat.data

import android.view.Gravity
import android.view.View
import com.lg.common.widget.easyfloat.anim.AppFloatDefaultAnimator
import com.lg.common.widget.easyfloat.enums.ShowPattern
import com.lg.common.widget.easyfloat.enums.SidePattern
import com.lg.common.widget.easyfloat.interfaces.OnAppFloatAnimator

/** Everything the builder collects about one float. */
data class FloatConfig(
    var layoutId: Int? = null,
    var layoutView: View? = null,
    var floatTag: String? = null,
    var dragEnable: Boolean = true,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY,
    var gravity: Int = Gravity.START or Gravity.TOP,
    var offsetPair: Pair<Int, Int> = Pair(0, 0),
    var appFloatAnimator: OnAppFloatAnimator? = AppFloatDefaultAnimator()
)
