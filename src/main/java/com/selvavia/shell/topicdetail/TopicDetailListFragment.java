/*
 * Shows a paged list for a topic given by id. In onCreate it reads the id and title from the
 * fragment arguments and stores them in TopicDetailListViewModel before the base class's onCreate
 * runs. Once the view exists, the toolbar gets the stored title and a fixed colour. The view model
 * lives in this fragment's own store, and the lazily built adapter receives both this fragment and
 * that view model.
 */
package com.selvavia.shell.topicdetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.lg.common.paging.ListAdapter;
import com.lg.common.paging.ListViewModel;
import com.lg.common.resources.ResourceUtils;
import com.selvavia.core.base.ViewBindingDelegates;
import com.selvavia.core.common.utils.ViewUtils;
import com.selvavia.shell.data.Game;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TopicDetailListFragment extends Hilt_TopicDetailListFragment {
    static final KProperty<Object>[] delegatedProperties;
    private final Lazy viewModelDelegate;
    private final Lazy adapterDelegate;
    
    public final TopicListAdapter getAdapter() {
        return (TopicListAdapter)this.adapterDelegate.getValue();
    }
    
    public final TopicDetailListViewModel getViewModel() {
        return (TopicDetailListViewModel)this.viewModelDelegate.getValue();
    }
    
    @Override
    public ListViewModel<Game, TopicListAdapter.TopicListItem> provideViewModel() {
        return this.getViewModel();
    }
    
    @Override
    public ListAdapter<TopicListAdapter.TopicListItem> provideAdapter() {
        return this.getAdapter();
    }
    
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Uses the title stored in onCreate, so the title is empty when the arguments had none.
        ViewUtils.setToolbarTitle(this, this.getViewModel().getTopicTitle());
        ViewUtils.setToolbarColor(this, ResourceUtils.getColor(2131099737));
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        // The first getViewModel() call here creates the view model in this fragment's store.
        final TopicDetailListViewModel viewModel = this.getViewModel();
        final Bundle arguments = this.getArguments();
        String topicId = null;
        if (arguments != null) {
            topicId = arguments.getString("data_topic_id");
        }
        // A missing bundle or key falls back to an empty id, so the view model never receives
        // null; the title below follows the same rule.
        if (topicId == null) {
            topicId = "";
        }
        viewModel.setTopicId(topicId);
        final TopicDetailListViewModel viewModel2 = this.getViewModel();
        final Bundle arguments2 = this.getArguments();
        String s = null;
        if (arguments2 != null) {
            s = arguments2.getString("data_topic_title");
        }
        if (s == null) {
            s = "";
        }
        viewModel2.setTopicTitle(s);
        // Called last, so the id and title are already in the view model when the base class's
        // creation steps run.
        super.onCreate(bundle);
    }
    
    static {
        final KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TopicDetailListFragment.class), "viewBinding", "getViewBinding()Lcom/selvavia/shell/databinding/FragmentNormalTopicDetailBinding;"));
        delegatedProperties = properties;
    }
    
    public TopicDetailListFragment() {
        super(2131558557);
        ViewBindingDelegates.viewBinding(this, TopicListViewBindingFactory.instance);
        final TopicListOwnerProvider ownerProvider = new TopicListOwnerProvider(this);
        // TopicListOwnerProvider returns this fragment, and TopicListViewModelStoreProvider reads
        // its store, so the view model lives and dies with this fragment.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TopicDetailListViewModel.class), new TopicListViewModelStoreProvider(ownerProvider), null);
        this.adapterDelegate = LazyKt.lazy(new Function0<TopicListAdapter>() {
            @Override
            public final TopicListAdapter invoke() {
                // Calling getViewModel() here also creates the view model if the adapter happens
                // to be built first.
                return new TopicListAdapter(TopicDetailListFragment.this, TopicDetailListFragment.this.getViewModel());
            }
        });
    }
}
