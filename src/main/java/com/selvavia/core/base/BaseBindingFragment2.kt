/*
 * Builds a fragment's view binding and view model from the two type arguments a subclass gives
 * this class. Reflection reads them, the binding's static inflate method creates the view in
 * onCreateView, and a ViewModelProvider scoped to this fragment supplies the view model in
 * onCreate.
 */
package com.selvavia.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 需要增加 inflate 函数实现
 *
 * xml 中的 layout 属性无效
 */
abstract class BaseBindingFragment2<VB : ViewBinding, VM : ViewModel> : BaseFragment(0) {

    /**
     * The runtime class must extend this class directly with concrete type arguments, or this cast
     * fails.
     */
    private val vbType =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    private val vmType =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
    private val vmClass: Class<VM> by lazy {
        vmType as Class<VM>
    }
    private val vbClass: Class<VB> by lazy {
        vbType as Class<VB>
    }
    /**
     * Resolved at construction; getMethod throws if VB lacks a public inflate(LayoutInflater,
     * ViewGroup, boolean).
     */
    private val viewBindingInflateMethod = vbClass.getMethod(
        "inflate", LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )

    lateinit var viewBinding: VB
    lateinit var viewModel: VM

    protected open fun createBindingInstance(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): VB {
        // The null receiver fits a static method, and false leaves attaching the root to the
        // container to the fragment machinery.
        return viewBindingInflateMethod.invoke(null, inflater, container, false) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so it is already set while that call runs.
        viewModel = ViewModelProvider(this).get(vmClass)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Replaced each time the view is recreated.
        viewBinding = createBindingInstance(inflater, container)
        return viewBinding.root
    }
}
