// Stand-in for Clash for Android's AIDL callback ICopyObserver (com.github.kr328.clash.service.remote):
// told when a profile's file could not be copied on commit.
package com.github.kr328.clash.service.remote

fun interface ICopyObserver {
    fun copyFailed(message: String)
}
