/*
 * Returns the fragment it was built with as a zero-argument function, letting the list fragment's
 * store provider resolve that fragment only when the view model is first requested.
 */
package com.selvavia.shell.topicdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicListOwnerProvider extends Lambda<Fragment> implements Function0<Fragment>
{
    final Fragment fragment;
    
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
    
    public TopicListOwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
