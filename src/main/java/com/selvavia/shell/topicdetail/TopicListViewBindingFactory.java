package com.selvavia.shell.topicdetail;

import android.view.View;

import com.selvavia.shell.databinding.FragmentNormalTopicDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton function reference that binds FragmentNormalTopicDetailBinding to a view for the
 * view-binding delegate.
 */
final class TopicListViewBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentNormalTopicDetailBinding>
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
        // The name and JVM signature must describe the bind method exactly.
        super(1, FragmentNormalTopicDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/selvavia/shell/databinding/FragmentNormalTopicDetailBinding;", 0);
    }
}
