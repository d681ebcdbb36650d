package com.selvavia.shell.search.fragment

import androidx.annotation.LayoutRes
import com.lg.common.paging.ListAdapter
import com.lg.common.paging.ListViewModel
import com.selvavia.core.paging.ListFragment
import com.selvavia.shell.data.Game
import com.selvavia.shell.search.viewmodel.SearchResultViewModel.SearchItemData

/**
 * Paged search result list whose view model and adapter keep their own types.
 */
abstract class BaseRecyclerFragment<VM : ListViewModel<Game, SearchItemData>, A : ListAdapter<SearchItemData>>(
    @LayoutRes contentLayoutId: Int
) : ListFragment<Game, SearchItemData>(contentLayoutId) {

    abstract override fun provideViewModel(): VM

    abstract override fun provideAdapter(): A
}
