/*
 * Converts dp and sp values to pixels with TypedValue.applyDimension and the system display
 * metrics; Int forms go through Float first.
 */
package com.selvavia.core.extension

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px
 */
val Float.dpF: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this,
            Resources.getSystem().displayMetrics
        )
    }

val Float.dpI: Int
    get() {
        // toInt truncates, so 1.5 dp at density 1.5 gives 2.25 px and returns 2.
        return dpF.toInt()
    }


val Float.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this, Resources.getSystem().displayMetrics
        )
    }

val Int.dpI: Int
    get() {
        return toFloat().dpI
    }

val Int.dpF: Float
    get() {
        return toFloat().dpF
    }

val Int.sp: Float
    get() {
        return toFloat().sp
    }
