/*
 * Pairs a display name with a protectName that serves as the ClientSettings key for a boolean
 * switch.
 */
package com.selvavia.gamespace.shell.core.common.data

import com.lody.virtual.client.settings.ClientSettings

data class ShanWanProtect(val displayName: String, val protectName: String) {
    /**
     * This value is not stored in the object, so any instances sharing a protectName read and
     * write the same setting.
     */
    var protectValue: Boolean
        get() {
            return ClientSettings.getInstance().getBoolean(protectName)
        }
        set(value) {
            ClientSettings.getInstance().putBoolean(protectName, value)
        }
}
