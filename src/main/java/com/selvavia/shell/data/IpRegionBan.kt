/*
 * Holds a nullable, mutable list of region strings.
 */
package com.selvavia.shell.data

data class IpRegionBan(
    var regions: List<String>?,
)
