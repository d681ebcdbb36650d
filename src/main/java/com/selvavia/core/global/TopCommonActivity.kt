/*
 * Runs the block with the current top activity only if it is a CommonActivity; otherwise nothing
 * runs.
 */
package com.selvavia.core.global

import com.selvavia.shell.main.CommonActivity

object TopCommonActivity {

    operator fun invoke(block: (commonActivity : CommonActivity) ->Unit) {
        val activity = GlobalActivityLifecycleObserver.getTopActivity()?.get()
        if (activity != null && activity is CommonActivity) {
            block(activity)
        }
    }

}
