/*
 * Resolves a ViewModelStore on demand. Each invocation calls the supplied producer, casts the
 * result to ViewModelStoreOwner and returns that owner's store. MyGameFragment passes in a
 * FragmentProvider, so the store returned is the fragment's own.
 */
package com.selvavia.shell.home.me;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public ViewModelStoreProvider(Function0 ownerProducer) {
		super(0);
		this.ownerProducer = ownerProducer;
	}

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
		// A null store fails right here with this message instead of surfacing later inside the
		// view model lookup.
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
		return viewModelStore;
	}

	final Function0 ownerProducer;
}
