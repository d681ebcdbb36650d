/*
 * Resolves the owner through the wrapped function on every call and returns that owner's
 * ViewModelStore. It throws ClassCastException if the result is not a ViewModelStoreOwner;
 * Fragment qualifies.
 */
package com.selvavia.shell.topicdetail;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore>
{
    final Function0 ownerProducer;
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
    
    public ViewModelStoreProvider(final Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
