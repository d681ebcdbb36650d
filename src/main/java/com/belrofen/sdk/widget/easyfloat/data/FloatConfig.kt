package com.belrofen.sdk.widget.easyfloat.data

import android.view.Gravity
import android.view.View
import com.belrofen.sdk.widget.easyfloat.anim.AppFloatDefaultAnimator
import com.belrofen.sdk.widget.easyfloat.enums.ShowPattern
import com.belrofen.sdk.widget.easyfloat.enums.SidePattern
import com.belrofen.sdk.widget.easyfloat.interfaces.FloatCallbacks
import com.belrofen.sdk.widget.easyfloat.interfaces.OnAppFloatAnimator

/**
 * Everything one float is made from; EasyFloat.Builder fills it in.
 */
data class FloatConfig(
    var layoutView: View? = null,
    var floatTag: String? = null,
    var dragEnable: Boolean = true,
    var isShow: Boolean = false,
    var sidePattern: SidePattern = SidePattern.DEFAULT,
    var showPattern: ShowPattern = ShowPattern.ALL_TIME,
    var widthMatch: Boolean = false,
    var heightMatch: Boolean = false,
    var gravity: Int = Gravity.START or Gravity.TOP,
    var offsetPair: Pair<Int, Int> = Pair(0, 0),
    var locationPair: Pair<Int, Int>? = null,
    var appFloatAnimator: OnAppFloatAnimator? = AppFloatDefaultAnimator(),
    var initVisibility: Int = View.VISIBLE,
    var callbacks: FloatCallbacks? = null
)
