package com.belrofen.sdk.widget.easyfloat.interfaces

import android.view.View

/**
 * Callbacks of one float, set with EasyFloat.Builder.registerCallback { createResult {..} dragEnd {..} dismiss {..} }.
 */
class FloatCallbacks {

    internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
    internal var dragEnd: ((View) -> Unit)? = null
    internal var dismiss: (() -> Unit)? = null

    inner class Builder {
        /** Told whether the float was made, why not, and its view. */
        fun createResult(action: (Boolean, String?, View?) -> Unit) {
            createdResult = action
        }

        fun dragEnd(action: (View) -> Unit) {
            dragEnd = action
        }

        fun dismiss(action: () -> Unit) {
            dismiss = action
        }
    }
}
