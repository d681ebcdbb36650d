/*
 * Turns a producer of a ViewModelStoreOwner into a function that yields that owner's
 * ViewModelStore, calling the producer each time invoke runs. The producer's result is cast, so it
 * must return a ViewModelStoreOwner.
 */
package com.selvavia.shell.login;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    @Override
    public final ViewModelStore invoke() {
        final var it = (ViewModelStoreOwner) ownerProducer.invoke();
        return it.getViewModelStore();
    }

    public ViewModelStoreSupplier(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
