/*
 * Gives fragments ViewModels held in one process-wide store, their activity's store, or their
 * parent fragment's store.
 */
package com.selvavia.core.extension

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * Built on first read, then shared by every applicationViewModels call.
 */
private val applicationViewModelStoreDelegate = lazy { ViewModelStore() }

val applicationViewModelStore: ViewModelStore
    get() = applicationViewModelStoreDelegate.value

/**
 * Without a factoryProducer, the fragment's default factory is used instead.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.applicationViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(
    VM::class, { applicationViewModelStore }, factoryProducer ?: { defaultViewModelProviderFactory }
)

@MainThread
inline fun <reified T : ViewModel> Fragment.obtainActivityViewModels(): T? {
    // Null when the fragment has no activity, for example before attach.
    return activity?.let {
        ViewModelProvider(it)[T::class.java]
    }
}

@MainThread
inline fun <reified T : ViewModel> Fragment.parentViewModels(): T? {
    return parentFragment?.let {
        ViewModelProvider(it)[T::class.java]
    }
}
