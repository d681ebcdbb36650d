package com.selvavia.shell.home

import androidx.viewbinding.ViewBinding
import com.selvavia.shell.main.CommonBindingFragment

/**
 * CommonBindingFragment for the home shell.
 */
abstract class GSYBaseBindingFragment<VB : ViewBinding> : CommonBindingFragment<VB>()
