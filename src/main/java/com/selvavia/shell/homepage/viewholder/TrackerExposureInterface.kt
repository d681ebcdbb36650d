/*
 * Gates exposure reporting on whether a child view lies fully inside its parent; implementers
 * supply only the report itself.
 */
package com.selvavia.shell.homepage.viewholder

import android.view.View
import android.view.ViewGroup
import com.selvavia.core.extension.isCompletelyVisibleInParent

/**
 * 埋点曝光判断是否在父容器中完全显示，只有当完全显示的时候才曝光
 */
interface TrackerExposureInterface {

    fun checkExposureTrack(position: Int, childView: View? = null, parent: ViewGroup? = null) {
        // When the child view or the parent is missing, the report is sent without any visibility
        // check.
        if (childView == null || parent == null) {
            doTrackExposure(position)
            return
        }
        if (childView.isCompletelyVisibleInParent(parent)) {
            doTrackExposure(position)
        }
    }

    fun doTrackExposure(position: Int)
}
