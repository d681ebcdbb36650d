package com.selvavia.shell.custompage

import com.selvavia.shell.homepage.BaseHomePageFragment
import com.selvavia.shell.homepage.BaseHomePageViewModel

/**
 * BaseHomePageFragment whose view model has the type VM.
 */
abstract class AbsHomeRvFragment<VM : BaseHomePageViewModel> : BaseHomePageFragment() {
    abstract override val viewModel: VM
}
