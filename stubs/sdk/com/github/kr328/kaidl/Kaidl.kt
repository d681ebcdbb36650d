// Stand-in for the kaidl runtime helper (com.github.kr328.kaidl.suspendTransaction) that the generated
// Binder stubs call: the transaction runs its suspend body to the end on the binder thread.
package com.github.kr328.kaidl

import android.os.Parcel
import kotlinx.coroutines.runBlocking

fun suspendTransaction(data: Parcel, reply: Parcel, block: suspend (Parcel) -> Unit) {
    runBlocking { block(reply) }
}
