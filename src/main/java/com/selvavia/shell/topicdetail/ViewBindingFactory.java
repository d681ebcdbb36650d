package com.selvavia.shell.topicdetail;

import android.view.View;

import com.selvavia.shell.databinding.FragmentNormalTopicDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton function reference to FragmentNormalTopicDetailBinding.bind, used by the view-binding
 * delegate.
 */
final class ViewBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentNormalTopicDetailBinding>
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
        // The name and JVM signature must match the bind method they describe.
        super(1, FragmentNormalTopicDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/selvavia/shell/databinding/FragmentNormalTopicDetailBinding;", 0);
    }
}
