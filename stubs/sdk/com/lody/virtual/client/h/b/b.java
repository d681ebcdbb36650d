// Stand-in for VirtualApp's task description delegate (com.lody.virtual.client.h.b.b).
package com.lody.virtual.client.h.b;

import android.app.ActivityManager;

public interface b {
    ActivityManager.TaskDescription a(ActivityManager.TaskDescription taskDescription);
}
