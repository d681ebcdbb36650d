/*
 * Data-binding adapters that let layouts switch a view between VISIBLE and GONE from a Boolean,
 * and load an ImageView from a nullable URL through the show extension.
 */
package com.lg.common.utils

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.lg.common.extensions.show

@BindingAdapter("goneIf")
fun goneIf(view: View, gone: Boolean) {
    if (gone) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("visibleIf")
fun visibleIf(view: View, visible: Boolean) {
    if (visible) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

@BindingAdapter("image")
fun image(view: ImageView, url: String?) {
    view.show(url)
}
