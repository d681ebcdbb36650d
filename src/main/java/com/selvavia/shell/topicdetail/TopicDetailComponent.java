/*
 * Hilt entry point in FragmentComponent, through which TopicDetailFragment's fields are injected
 * from its fragment component.
 */
package com.selvavia.shell.topicdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TopicDetailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TopicDetailComponent {
  void injectTopicDetailFragment(TopicDetailFragment fragment);
}
