/*
 * Returns a task description whose label ends with a per-user number suffix, keeping the original
 * icon and primary color.
 */
package com.belrofen.sdk.shield;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TaskLabelFilter implements com.lody.virtual.client.h.b.b {
    // Appends the virtual user number to the task label once
    @Override
    public ActivityManager.TaskDescription a(ActivityManager.TaskDescription taskDescription) {
        if (taskDescription == null) {
            return null;
        }
        // The suffix is one more than the number from the chained call: for example 0 gives "
        // (1)", so "Game" becomes "Game (1)". A second pass leaves it unchanged because of the
        // endsWith check, and a null label is treated as empty.
        String end = " (" + (com.lody.virtual.os.d_2.b().i() + 1) + ")";
        String label = taskDescription.getLabel() != null ? taskDescription.getLabel() : "";
        if (!label.endsWith(end)) {
            return new ActivityManager.TaskDescription(label + end,
                    taskDescription.getIcon(),
                    taskDescription.getPrimaryColor());
        }
        return taskDescription;
    }
}
