package com.selvavia.core.paging

import androidx.annotation.LayoutRes

abstract class LazyListFragment<LD, ILD : Any>(@LayoutRes contentLayoutId: Int) :
    ListFragment<LD, ILD>(contentLayoutId) {

    private var isLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // Loading runs on the first resume while the fragment is visible, once per view. Hidden
        // fragments skip it.
        if (!isLoadAutomatically() && !isHidden && !isLoaded) {
            mListViewModel.initialLoad()
            isLoaded = true
        }
    }
}
