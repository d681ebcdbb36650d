/*
 * Builds the fragment's view through the ViewBinding class given as the subclass's type argument,
 * found by reflection on the generic superclass. The layout id passed up is 0 because onCreateView
 * builds the view itself.
 */
package com.selvavia.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class BaseTFragment<VB : ViewBinding> : BaseFragment(0) {

    /**
     * This cast works only when the concrete class directly extends BaseTFragment with a concrete
     * type. For example, class Home : BaseTFragment<HomeBinding>() yields HomeBinding.
     */
    private val vbType =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    @Suppress("UNCHECKED_CAST")
    val vbClass = vbType as Class<VB>

    lateinit var viewBinding: VB

    private val inflateMethod: Method =
        vbClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Calls the static inflate with attachToParent false, since the fragment manager adds the
        // returned root. viewBinding is usable only after this runs.
        viewBinding = inflateMethod.invoke(null, inflater, container, false) as VB
        return viewBinding.root
    }

}
