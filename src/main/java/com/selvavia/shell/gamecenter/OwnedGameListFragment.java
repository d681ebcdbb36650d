/*
 * Shows the user's owned games as a paged list in the shared piece_list_al layout, while the
 * paging base class drives loading and display. The constructor sets up three delegates: a view
 * model kept in this fragment's own ViewModelStore, a view binding built through
 * ViewBindingFactory, and an adapter made on first use. The base class gets the adapter and view
 * model through provideAdapter and provideViewModel, and the view model turns DownloadEntity
 * records into OwnedGameItemData rows. Once the view exists, initView restyles the list, and the
 * empty state shows a placeholder text with the retry button hidden.
 */
package com.selvavia.shell.gamecenter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lg.common.paging.ListAdapter;
import com.lg.common.paging.ListViewModel;
import com.lg.common.util.DisplayUtil;
import com.selvavia.core.base.FragmentViewBindings;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.shell.R;
import com.selvavia.shell.databinding.PieceListAlBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OwnedGameListFragment extends Hilt_OwnedGameListFragment {
    /**
     * Holds the reflected mViewBinding property for the binding delegate; the static block fills
     * it once for the class.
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
        kotlin.jvm.internal.PropertyReference1Impl viewBindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(OwnedGameListFragment.class, "mViewBinding", "getMViewBinding()Lcom/selvavia/shell/databinding/PieceListAlBinding;", 0);
        Reflection.property1(viewBindingProperty);
        $$delegatedProperties = new KProperty[]{viewBindingProperty};
    }

    /**
     * Wraps PieceListAlBinding.bind as a Function1, so the binding delegate can turn the
     * fragment's root view into its binding; the single INSTANCE serves every fragment.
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
     * Returns the fragment it was given, which acts as the owner whose ViewModelStore holds the
     * view model.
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
            // A Fragment is a ViewModelStoreOwner, so the cast holds here; the store belongs to
            // this fragment and not to its activity, so each fragment instance gets its own view
            // model.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }

    final class AdapterFactory extends Lambda<OwnedGameListAdapter> implements Function0<OwnedGameListAdapter> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final OwnedGameListAdapter invoke() {
            return new OwnedGameListAdapter(OwnedGameListFragment.this);
        }
    }

    public OwnedGameListFragment() {
        super(R.layout.piece_list_al);
        // A null factory producer keeps the fragment's default view model factory. Nothing is
        // created until getMViewModel first runs, and that must happen after the fragment is
        // attached, because a fragment's ViewModelStore is not available before then.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OwnedGameListViewModel.class), new ViewModelStoreProducer(new FragmentProducer(this)), null);
        FragmentViewBindings.viewBinding(this, ViewBindingFactory.INSTANCE);
        // The adapter is handed the fragment itself when it is built.
        this.mAdapter$delegate = LazyKt.lazy(new AdapterFactory());
    }

    private final OwnedGameListAdapter getMAdapter() {
        return (OwnedGameListAdapter) this.mAdapter$delegate.getValue();
    }

    private final OwnedGameListViewModel getMViewModel() {
        return (OwnedGameListViewModel) this.mViewModel$delegate.getValue();
    }

    /**
     * Runs from onViewCreated after the super call, since every call here reaches into the list
     * views of the layout.
     */
    private final void initView() {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        getMRecyclerView().setBackgroundColor(-1);
        // Converts 8 dp to pixels for the screen density and applies it as top padding only.
        getMRecyclerView().setPadding(0, DisplayUtil.dpToPx(8.0F), 0, 0);
        // With clipping off, rows scroll through the top padding and are not cut at its edge.
        getMRecyclerView().setClipToPadding(false);
        // Turns off pull-to-refresh for this list.
        getMSwipeRefreshLayout().setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initView();
    }

    /**
     * The base class gets its adapter here, and this first call is what creates it.
     */
    @Override
    public ListAdapter<OwnedGameListViewModel.OwnedGameItemData> provideAdapter() {
        return getMAdapter();
    }

    /**
     * The two type arguments say the view model loads DownloadEntity records and shows
     * OwnedGameItemData rows.
     */
    @Override
    public ListViewModel<DownloadEntity, OwnedGameListViewModel.OwnedGameItemData> provideViewModel() {
        return getMViewModel();
    }

    @Override
    public void setNoContentErrorText() {
        getMErrorTv().setText(R.string.server_no_data_placeholder);
        // 8 is View.GONE, so the retry button is removed from the empty state and takes no space.
        getMErrorBtn().setVisibility(8);
    }

    // This list shows no loading indicator
    @Override
    public void showLoadingProgressBar() {
    }
}
