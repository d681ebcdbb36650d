@file:JvmName("RxComposeKt")

package com.selvavia.core.common

import h.a.h0
import h.a.j_2
import h.a.r0
import h.a.s0.d.a
import h.a.u0.b
import h.a.u0.c_2

/**
 * The Single and Completable variants below use the same scheduler pair, so keep all three in
 * step.
 */
fun <T> applySchedulers(): h0<T, T> = h0<T, T> { upstream ->
    upstream
        .H5(h.a.e1.b.d())
        .Z3(a.c())
}

fun <T> applySingleSchedulers(): r0<T, T> = r0<T, T> { upstream ->
    upstream
        .c1(h.a.e1.b.d())
        .H0(a.c())
}

fun c_2.addToDispose(compositeDisposable: b) {
    compositeDisposable.b(this)
}

fun applyCompletableSchedulers(): j_2 = j_2 { upstream ->
    upstream
        .J0(h.a.e1.b.d())
        .n0(a.c())
}
