package com.selvavia.gamespace.shell.core.common.data

/**
 * @param brand matched against Build.BRAND and Build.MANUFACTURER
 **/
data class WrongSystemItem(
    var version: String,
    var scope: String?,// 'above' | 'below' | anything else: exact version
    var brand: String?,
)
