/*
 * Holds immutable guide text (displayName, protectName, description) plus a mutable isChecked flag
 * that starts true.
 */
package com.selvavia.gamespace.shell.core.common.data

data class ShanWanGuide(
    val displayName: String, val protectName: String, val description: String,
    var isChecked: Boolean = true
)
