/*
 * Asks the user to make sure the listed Google frames exist, and resumes validation through
 * next(activity) once the dialog posts a result under the "google_apps" key.
 */
package com.selvavia.core.download.validate.uitask

import androidx.appcompat.app.AppCompatActivity
import com.selvavia.core.download.validate.validator.DownloadValidator
import com.selvavia.core.game.GoogleFrame
import com.selvavia.shell.dialog.googleapps.DialogEnsureGoogleAppsExistFragment

class GoogleAppsUiTask(
    private val googleFrames: List<GoogleFrame>,
    _validator: DownloadValidator
) : ValidateUiTask(_validator) {

    override fun show(activity: AppCompatActivity) {
        super.show(activity)
        val fm = activity.supportFragmentManager
        // The listener is registered before the dialog is shown, and it ignores the result bundle,
        // so any result moves validation on.
        fm.setFragmentResultListener("google_apps", activity) { requestKey, _ ->
            if (requestKey == "google_apps") {
                next(activity)
            }
        }
        DialogEnsureGoogleAppsExistFragment.show(googleFrames, fm)
    }
}
