/*
 * @InstallIn(FragmentComponent.class) makes Hilt's fragment component implement this interface, so
 * its single method injects a SearchResultFragment's members.
 */
package com.selvavia.shell.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchResultFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchResultComponent {
  void injectSearchResultFragment(SearchResultFragment fragment);
}
