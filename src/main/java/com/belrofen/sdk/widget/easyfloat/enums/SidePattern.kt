package com.belrofen.sdk.widget.easyfloat.enums

/**
 * Where a float settles: DEFAULT stays where it is left, RESULT_HORIZONTAL snaps to the nearer
 * side edge after a drag, BOTTOM keeps to the bottom edge.
 */
enum class SidePattern {
    DEFAULT,
    RESULT_HORIZONTAL,
    BOTTOM
}
