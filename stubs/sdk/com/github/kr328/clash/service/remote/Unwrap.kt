// Stand-in for the kaidl helper that the generated stubs of this package call (unwrap): in one process
// a received binder is the local callback object itself.
package com.github.kr328.clash.service.remote

import android.os.IBinder
import kotlin.reflect.KClass

fun <T : Any> IBinder.unwrap(clazz: KClass<T>): T = clazz.java.cast(this)!!
