/*
 * Entry point in the fragment component that Hilt_RecommendPageFragment casts its generated
 * component to, so it can inject RecommendPageFragment's members.
 */
package com.selvavia.shell.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RecommendPageFragment.class)
@GeneratedEntryPoint
public interface RecommendPageFragmentComponent {
    void inject(RecommendPageFragment recommendPageFragment);
}
