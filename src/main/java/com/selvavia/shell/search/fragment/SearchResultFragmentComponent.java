/*
 * Fragment-component entry point whose inject method fills SearchResultFragment's injected fields
 * when its generated base class requests it.
 */
package com.selvavia.shell.search.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SearchResultFragment.class)
@GeneratedEntryPoint
public interface SearchResultFragmentComponent {

    void inject(SearchResultFragment searchResultFragment);
}
