package com.selvavia.shell.gamelibrary

import com.selvavia.shell.homepage.BaseHomePageFragment

/**
 * BaseHomePageFragment for the game library page.
 */
abstract class PageFragment : BaseHomePageFragment()
