/*
 * Provides transformers for Observable, Single and Completable that subscribe on the RxJava io
 * scheduler and deliver results on the Android main thread. Apply them with compose. An extension
 * also adds a Disposable to a CompositeDisposable so they can be cleared together.
 */
@file:JvmName("RxComposeKt")

package com.selvavia.core.common

import io.reactivex.ObservableTransformer
import io.reactivex.CompletableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * A later observeOn in the caller's chain overrides the main-thread delivery set here.
 */
fun <T> applySchedulers(): ObservableTransformer<T, T> = ObservableTransformer<T, T> { upstream ->
    upstream
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> applySingleSchedulers(): SingleTransformer<T, T> = SingleTransformer<T, T> { upstream ->
    upstream
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun Disposable.addToDispose(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun applyCompletableSchedulers(): CompletableTransformer = CompletableTransformer { upstream ->
    upstream
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
