/*
 * Binds an already inflated root view to FragmentNormalTopicDetailBinding; the single shared
 * instance created in the static block is what TopicDetailListFragment hands to its view-binding
 * delegate.
 */
package com.selvavia.shell.topicdetail;

import android.view.View;

import com.selvavia.shell.databinding.FragmentNormalTopicDetailBinding;

import kotlin.jvm.functions.Function1;

final class TopicListViewBindingFactory implements Function1<View, FragmentNormalTopicDetailBinding>
{
    public static final TopicListViewBindingFactory instance;
    
    @Override
    public final FragmentNormalTopicDetailBinding invoke(final View view) {
        return FragmentNormalTopicDetailBinding.bind(view);
    }
    
    static {
        instance = new TopicListViewBindingFactory();
    }
    
    TopicListViewBindingFactory() {
    }
}
