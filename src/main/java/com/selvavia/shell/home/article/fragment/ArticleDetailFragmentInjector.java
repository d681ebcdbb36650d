/*
 * Entry point in the fragment component: passing an ArticleDetailFragment to inject fills its
 * injected members from that component.
 */
package com.selvavia.shell.home.article.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ArticleDetailFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ArticleDetailFragmentInjector {
  void inject(ArticleDetailFragment fragment);
}
