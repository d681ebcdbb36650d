package com.selvavia.shell.homepage

import androidx.viewbinding.ViewBinding

/**
 * BaseHomePageFragment for a page that inflates its own binding VB.
 */
abstract class AbstractHomePageFragment<VB : ViewBinding> : BaseHomePageFragment()
