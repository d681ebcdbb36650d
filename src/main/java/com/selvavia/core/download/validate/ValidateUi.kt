/*
 * Routes UI tasks published by the validation use case to an activity so they can be shown there.
 */
package com.selvavia.core.download.validate

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.common.EventObserver
import com.selvavia.core.download.domain.DownloadValidateUseCase

class ValidateUi {

    /**
     * Uses the activity both as the observation owner and as the display target for each delivered
     * task.
     */
    fun attach(activity: AppCompatActivity) {
        DownloadValidateUseCase.showUiTaskAction.observe(activity, EventObserver {
            it.show(activity)
        })
    }

}
