/*
 * Binds an already inflated root view to FragmentNormalTopicDetailBinding; TopicDetailFragment
 * passes the shared instance from the static block to its view-binding delegate.
 */
package com.selvavia.shell.topicdetail;

import android.view.View;

import com.selvavia.shell.databinding.FragmentNormalTopicDetailBinding;

import kotlin.jvm.functions.Function1;

final class ViewBindingFactory implements Function1<View, FragmentNormalTopicDetailBinding>
{
    public static final ViewBindingFactory instance;
    
    @Override
    public final FragmentNormalTopicDetailBinding invoke(final View view) {
        return FragmentNormalTopicDetailBinding.bind(view);
    }
    
    static {
        instance = new ViewBindingFactory();
    }
    
    ViewBindingFactory() {
    }
}
