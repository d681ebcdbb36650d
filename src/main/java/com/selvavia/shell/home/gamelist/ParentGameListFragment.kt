package com.selvavia.shell.home.gamelist

import androidx.annotation.LayoutRes
import com.selvavia.core.paging.ListFragment
import com.selvavia.shell.data.Game

/**
 * Paged game list of the rank pages; ILD is the adapter's row type.
 */
abstract class ParentGameListFragment<ILD : Any>(@LayoutRes contentLayoutId: Int) :
    ListFragment<Game, ILD>(contentLayoutId)
