package com.belrofen.sdk.widget.easyfloat.interfaces

/**
 * Told whether the overlay permission is granted after asking for it.
 */
interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
