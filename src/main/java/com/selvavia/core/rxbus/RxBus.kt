/*
 * A process-wide event bus over one serialized PublishSubject. Raw objects or RxEvent wrappers are
 * posted; subscribers select them by class or by RxEvent.Type and get only posts made after they
 * subscribe.
 */
package com.selvavia.core.rxbus

import com.selvavia.core.rxbus.RxEvent.Type
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.android.schedulers.AndroidSchedulers

object RxBus {
    /**
     * toSerialized lets post be called from several threads at once.
     */
    private val mBus: Subject<Any> = PublishSubject.create<Any>().toSerialized()
    fun post(o: Any) {
        mBus.onNext(o)
    }

    fun <T> toObservable(type: Class<T>): Observable<T> {
        return mBus.ofType(type)
    }

    fun toSimpleObservable(vararg type: Type): Observable<*> {
        return mBus.ofType(
            RxEvent::class.java
        ).filter { event ->
            type.contains(
                event.type
            )
        }.observeOn(AndroidSchedulers.mainThread())
    }


    fun post(type: Type, o: Any) {
        mBus.onNext(
            RxEvent(
                type,
                o
            )
        )
    }

    /**
     * cast applies to the RxEvent itself, not its data, so clazz must be RxEvent or a supertype,
     * or the stream fails with ClassCastException.
     */
    fun <T> toObservable(type: Type, clazz: Class<T>): Observable<T> {
        return mBus.ofType(
            RxEvent::class.java
        ).filter { aRxEvent -> aRxEvent.type == type }
            .cast(clazz)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun post(type: Type) {
        mBus.onNext(
            RxEvent<Any?>(
                type,
                null
            )
        )
    }




}
