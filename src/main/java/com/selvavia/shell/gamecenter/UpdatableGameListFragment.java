/*
 * Shows the user's updatable games as a paged list in the piece_list_al layout, while the paging
 * base class gets its adapter and view model from provideAdapter and provideViewModel. Game is
 * both the loaded type and the row type. The view model sits in this fragment's own ViewModelStore
 * and is built on first access, the adapter is built lazily with this fragment, and the binding
 * comes from PieceListAlBinding.bind. Once the view exists, onViewCreated turns off
 * pull-to-refresh and adds top padding that rows can scroll through. Other code that holds this
 * fragment can ask for a new list layout through requestListLayout.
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

public final class UpdatableGameListFragment extends Hilt_UpdatableGameListFragment {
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
        kotlin.jvm.internal.PropertyReference1Impl viewBindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(UpdatableGameListFragment.class, "mViewBinding", "getMViewBinding()Lcom/selvavia/shell/databinding/PieceListAlBinding;", 0);
        Reflection.property1(viewBindingProperty);
        $$delegatedProperties = new KProperty[]{viewBindingProperty};
    }

    /**
     * Wraps PieceListAlBinding.bind as a Function1 for the binding delegate; the single INSTANCE
     * is shared by every fragment of this class.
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
     * Returns the fragment it was given, which acts as the owner of the view model's store.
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
            // The fragment is a ViewModelStoreOwner, so each fragment instance keeps its own view
            // model and not one shared through the activity.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }

    final class AdapterFactory extends Lambda<UpdatableGameListAdapter> implements Function0<UpdatableGameListAdapter> {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final UpdatableGameListAdapter invoke() {
            // Passes this fragment to the adapter when the lazy delegate is first read.
            return new UpdatableGameListAdapter(UpdatableGameListFragment.this);
        }
    }

    public UpdatableGameListFragment() {
        super(R.layout.piece_list_al);
        // A null factory producer keeps the default factory. The view model is only built on the
        // first getMViewModel call, which must come after attachment, because the fragment's
        // ViewModelStore is not available before then.
        this.mViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UpdatableGameListViewModel.class), new ViewModelStoreProducer(new FragmentProducer(this)), null);
        FragmentViewBindings.viewBinding(this, ViewBindingFactory.INSTANCE);
        this.mAdapter$delegate = LazyKt.lazy(new AdapterFactory());
    }

    private final UpdatableGameListAdapter getMAdapter() {
        return (UpdatableGameListAdapter) this.mAdapter$delegate.getValue();
    }

    private final UpdatableGameListViewModel getMViewModel() {
        return (UpdatableGameListViewModel) this.mViewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The super call comes first, so the list views below are set up before they are changed.
        super.onViewCreated(view, bundle);
        // Turns off pull-to-refresh for this list.
        getMSwipeRefreshLayout().setEnabled(false);
        // Converts 8 dp to pixels for the screen density and applies it as top padding only.
        getMRecyclerView().setPadding(0, DisplayUtil.dpToPx(8.0F), 0, 0);
        // With clipping off, rows scroll through the top padding and are not cut at its edge.
        getMRecyclerView().setClipToPadding(false);
    }

    @Override
    public ListAdapter<Game> provideAdapter() {
        return getMAdapter();
    }

    /**
     * Game appears twice because loaded games reach the adapter without conversion.
     */
    @Override
    public ListViewModel<Game, Game> provideViewModel() {
        return getMViewModel();
    }

    /**
     * Public, so code holding this fragment can make the RecyclerView measure and lay out its rows
     * again.
     */
    public final void requestListLayout() {
        getMRecyclerView().requestLayout();
    }

    @Override
    public void setNoContentErrorText() {
        getMErrorTv().setText(R.string.server_no_data_placeholder);
        // 8 is View.GONE, so the retry button is removed from the empty state and only the
        // placeholder text shows.
        getMErrorBtn().setVisibility(8);
    }
}
