package com.belrofen.sdk.widget.easyfloat.enums

/**
 * When a float shows: ALL_TIME keeps it on screen until it is dismissed.
 */
enum class ShowPattern {
    ALL_TIME
}
