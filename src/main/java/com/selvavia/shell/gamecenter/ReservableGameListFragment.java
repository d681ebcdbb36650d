/*
 * Shows reservable games as a paged list in the piece_list_al layout, while the paging base class
 * calls provideAdapter and provideViewModel to get its parts. Game is both the loaded type and the
 * row type, so the adapter shows the games the view model loads. The view model sits in this
 * fragment's own ViewModelStore and, like the adapter, is created on first access. The view
 * binding comes from PieceListAlBinding.bind through ViewBindingFactory. The list gets no extra
 * styling and keeps the base class's defaults.
 */
package com.selvavia.shell.gamecenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import android.view.View;

import com.lg.common.paging.ListAdapter;
import com.lg.common.paging.ListViewModel;
import com.selvavia.core.base.FragmentViewBindings;
import com.selvavia.shell.R;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.databinding.PieceListAlBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReservableGameListFragment extends Hilt_ReservableGameListFragment {
    /**
     * Holds the reflected mViewBinding property for the binding delegate; the static block fills
     * it once.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * The adapter is created on the first getValue call, so it appears only when provideAdapter
     * first runs.
     */
    private final Lazy mAdapter$delegate;
    private final Lazy mViewModel$delegate;

    // Property metadata of the view binding delegate
    static {
        kotlin.jvm.internal.PropertyReference1Impl viewBindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(ReservableGameListFragment.class, "mViewBinding", "getMViewBinding()Lcom/selvavia/shell/databinding/PieceListAlBinding;", 0);
        Reflection.property1(viewBindingProperty);
        $$delegatedProperties = new KProperty[]{viewBindingProperty};
    }

    /**
     * Wraps PieceListAlBinding.bind as a Function1 for the binding delegate; the single INSTANCE
     * is shared by all fragments of this class.
     */
    static final class ViewBindingFactory extends FunctionReferenceImpl implements Function1<View, PieceListAlBinding> {

        public static final ViewBindingFactory INSTANCE = new ViewBindingFactory();

        ViewBindingFactory() {
            super(1, PieceListAlBinding.class, "bind", "bind(Landroid/view/View;)Lcom/selvavia/shell/databinding/PieceListAlBinding;", 0);
        }

        @Override
        public final PieceListAlBinding invoke(View view) {
            return PieceListAlBinding.bind(view);
        }
    }

    /**
     * Returns the fragment it was given, which owns the store that holds the view model.
     */
    public static final class FragmentProducer extends Lambda<Fragment> implements Function0<Fragment> {

        final Fragment fragment;

        public FragmentProducer(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

        final Function0 ownerProducer;

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // The fragment is a ViewModelStoreOwner, so the view model is scoped to this fragment
            // and not to its activity.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }

    /**
     * Builds the adapter with this fragment as its argument the first time the lazy delegate is
     * read.
     */
    final class AdapterFactory extends Lambda<ReservableGameListAdapter> implements Function0<ReservableGameListAdapter> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final ReservableGameListAdapter invoke() {
            return new ReservableGameListAdapter(ReservableGameListFragment.this);
        }
    }

    public ReservableGameListFragment() {
        super(R.layout.piece_list_al);
        // A null factory producer keeps the default factory. The view model is built on the first
        // getMViewModel call, which must come after the fragment is attached, since its
        // ViewModelStore is not available before then.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReservableGameListViewModel.class), new ViewModelStoreProducer(new FragmentProducer(this)), null);
        FragmentViewBindings.viewBinding(this, ViewBindingFactory.INSTANCE);
        this.mAdapter$delegate = LazyKt.lazy(new AdapterFactory());
    }

    private final ReservableGameListAdapter getMAdapter() {
        return (ReservableGameListAdapter) this.mAdapter$delegate.getValue();
    }

    private final ReservableGameListViewModel getMViewModel() {
        return (ReservableGameListViewModel) this.mViewModel$delegate.getValue();
    }

    @Override
    public ListAdapter<Game> provideAdapter() {
        return getMAdapter();
    }

    /**
     * Game appears twice because loaded items reach the adapter without any conversion.
     */
    @Override
    public ListViewModel<Game, Game> provideViewModel() {
        return getMViewModel();
    }

    @Override
    public void setNoContentErrorText() {
        getMErrorTv().setText(R.string.server_no_data_placeholder);
        // 8 is View.GONE, so only the placeholder text shows when the list is empty.
        getMErrorBtn().setVisibility(8);
    }
}
