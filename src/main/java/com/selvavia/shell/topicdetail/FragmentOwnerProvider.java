/*
 * Supplies the fragment it was built with as a zero-argument function, so a lazy view-model lookup
 * can fetch that fragment as its store owner only when needed.
 */
package com.selvavia.shell.topicdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment>
{
    final Fragment fragment;
    
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
    
    public FragmentOwnerProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
