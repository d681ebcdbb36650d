/*
 * Lets CommonFragment subclasses supply their content as a view binding. onCreateContentView asks
 * the subclass for the binding, stores it and returns its root view.
 */
package com.selvavia.shell.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class CommonBindingFragment<VB: ViewBinding> : CommonFragment() {

    /**
     * Set only in onCreateContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB
        protected set

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): VB

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = onCreateViewBinding(inflater, container, savedInstanceState)
        return viewBinding.root
    }
}
