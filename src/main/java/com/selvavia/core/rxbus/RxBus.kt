package com.selvavia.core.rxbus

import com.selvavia.core.rxbus.RxEvent.Type
import h.a.b0
import h.a.f1.e_2
import h.a.f1.i_2
import h.a.s0.d.a

object RxBus {
    private val mBus: i_2<Any> = e_2.m8<Any>().k8()
    fun post(o: Any) {
        mBus.onNext(o)
    }

    fun <T> toObservable(type: Class<T>): b0<T> {
        return mBus.c4(type)
    }

    /**
     * The lambda is true only when the event's type is one of the given types. With no types
     * passed, it is never true.
     */
    fun toSimpleObservable(vararg type: Type): b0<*> {
        return mBus.c4(
            RxEvent::class.java
        ).f2 { event ->
            type.contains(
                event.type
            )
        }.Z3(a.c())
    }


    fun post(type: Type, o: Any) {
        mBus.onNext(
            RxEvent(
                type,
                o
            )
        )
    }

    fun <T> toObservable(type: Type, clazz: Class<T>): b0<T> {
        return mBus.c4(
            RxEvent::class.java
        ).f2 { aRxEvent -> aRxEvent.type == type }
            .V(clazz)
            .Z3(a.c())
    }

    /**
     * The event's data is null, so subscribers to these types must not expect a payload.
     */
    fun post(type: Type) {
        mBus.onNext(
            RxEvent<Any?>(
                type,
                null
            )
        )
    }




}
