// Stand-in for Clash for Android's AIDL callback IFetchObserver (com.github.kr328.clash.service.remote);
// the stand-in fetches nothing from the network, so it is never called.
package com.github.kr328.clash.service.remote

fun interface IFetchObserver {
    fun updateStatus(status: String)
}
