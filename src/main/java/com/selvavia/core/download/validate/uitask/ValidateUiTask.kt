/*
 * Base for UI steps a validator raises; subclasses show them, then call next.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvavia.core.download.validate.validator.DownloadValidator
import kotlinx.coroutines.launch

sealed class ValidateUiTask(val validator: DownloadValidator) {

    protected fun next(activity: AppCompatActivity) {
        // Continues the chain in lifecycleScope, so it stops if the activity is destroyed.
        activity.lifecycleScope.launch { validator.next() }
    }

    open fun show(activity :AppCompatActivity) {
    }
}
