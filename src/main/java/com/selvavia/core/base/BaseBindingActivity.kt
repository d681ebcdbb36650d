/*
 * Creates the subclass's view binding after BaseActivity.onCreate and sets its root as the content
 * view. viewBinding is therefore not set yet during onPreInit, onInit or onPostInit.
 */
package com.selvavia.core.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var viewBinding: VB
        protected set

    abstract fun onCreateViewBinding(savedInstanceState: Bundle?): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = onCreateViewBinding(savedInstanceState)
        setContentView(viewBinding.root)
    }
}
