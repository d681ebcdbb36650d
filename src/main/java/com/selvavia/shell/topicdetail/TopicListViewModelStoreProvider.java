/*
 * Yields the ViewModelStore of whatever owner the wrapped function returns, looked up again on
 * each call. The cast throws ClassCastException if that function returns something that is not a
 * ViewModelStoreOwner; a Fragment is one.
 */
package com.selvavia.shell.topicdetail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicListViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
    final Function0 ownerProducer;
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
    
    public TopicListViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
