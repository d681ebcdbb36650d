/*
 * Deletes the currently active profile through the manager, and does nothing when no profile is
 * active.
 */
package com.selvavia.shell.clash.activity

import com.github.kr328.clash.service.remote.IProfileManager

internal class ActiveProfileDeleter {
    suspend operator fun invoke(manager: IProfileManager) {
        val active = manager.queryActive() ?: return
        manager.delete(active.uuid)
    }
}
