package com.selvavia.shell.clash.activity

/**
 * Names of the selector groups the accelerator switches: Clash's built-in global group, and the
 * proxy group of a profile.
 */
object SelectorControl {
    const val GLOBAL = "GLOBAL"
    const val PROXY = "Proxy"
}
