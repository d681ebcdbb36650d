/*
 * Provides viewBinding property delegates. Activities inflate lazily with their layoutInflater,
 * and fragments get a FragmentViewBindingDelegate built from a View factory.
 */
package com.selvavia.core.base

import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T): Lazy<T> {
    // NONE skips synchronization, so the binding must be read from a single thread, normally the
    // main thread.
    return lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}
