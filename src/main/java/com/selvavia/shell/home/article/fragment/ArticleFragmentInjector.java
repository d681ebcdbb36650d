package com.selvavia.shell.home.article.fragment;

import e.m.e_2;
import e.m.f.i.c_2;
import e.m.g.a;

@e_2(c_2.class)
@a(
    topLevelClass = ArticleFragment.class
)
@e.m.i.e_2
public interface ArticleFragmentInjector {
  /**
   * Only ArticleFragment, the topLevelClass named above, is taken as the target.
   */
  void inject(ArticleFragment fragment);
}
