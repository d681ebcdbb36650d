// Stand-in for the kaidl runtime helpers (com.github.kr328.kaidl) that the generated Binder stubs call.
// One process: a transaction runs its suspend body to the end on the binder thread, and a received
// binder is the local object itself.
package com.github.kr328.kaidl

import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KClass

fun suspendTransaction(data: Parcel, reply: Parcel, block: suspend (Parcel) -> Unit) {
    runBlocking { block(reply) }
}

fun <T : Any> IBinder.unwrap(clazz: KClass<T>): T = clazz.java.cast(this)!!
