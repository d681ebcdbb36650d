package com.selvavia.shell.gamecenter.fragment

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.selvavia.shell.main.CommonBindingFragment

/**
 * CommonBindingFragment that also names its view model.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : CommonBindingFragment<VB>() {
    abstract val viewModel: VM
}
