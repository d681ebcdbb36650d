/*
 * Clips an image to rounded corners. Both the radius setter and init write the radius into all
 * four corners of the current shapeAppearanceModel.
 */
package com.lg.common.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.lg.common.extensions.dip2px

/**
 * An image clipped to a rectangle with rounded corners; callers may set another shapeAppearanceModel.
 */
class RoundRectImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    var radius: Float = DEFAULT_RADIUS_DP.dip2px().toFloat()
        set(value) {
            field = value
            // withCornerSize changes the corner sizes and keeps the rest of the shape model, so a
            // custom shape loses only its corner sizes.
            shapeAppearanceModel = shapeAppearanceModel.withCornerSize(value)
        }

    init {
        // A property initializer does not run the setter, so the default 8 dp radius is applied
        // here.
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius)
    }

    private companion object {
        const val DEFAULT_RADIUS_DP = 8f
    }
}
