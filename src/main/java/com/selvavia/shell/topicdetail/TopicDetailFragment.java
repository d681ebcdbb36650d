/*
 * Shows one topic's games as a paged list. The topic comes from the fragment arguments and is set
 * on TopicDetailViewModel before the list base class receives the view model. The toolbar switches
 * between two looks: transparent with the title hidden once data is shown, and opaque with the
 * title visible on timeout, no-content or no-internet errors. Leaving by the back arrow or back
 * press first tells the adapter the page is exiting. View binding, view model and adapter are each
 * created on first access.
 */
package com.selvavia.shell.topicdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.lg.common.paging.ListAdapter;
import com.lg.common.paging.ListViewModel;
import com.lg.common.utils.ActivityUtils;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.ViewBindingDelegates;
import com.selvavia.core.common.utils.ToolbarAlphaBehaviorWidth2Height3;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.data.Topic;
import com.selvavia.shell.databinding.FragmentNormalTopicDetailBinding;
import com.selvavia.shell.home.sub.TopicItemAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TopicDetailFragment extends Hilt_TopicDetailFragment {
    /**
     * Only slot 0 is filled, with the viewBinding property reference that getViewBinding passes to
     * the binding delegate.
     */
    static final KProperty<Object>[] delegatedProperties;
    private final FragmentViewBindingDelegate viewBindingDelegate;
    private final Lazy viewModelDelegate;
    private final Lazy adapterDelegate;
    
    public final FragmentNormalTopicDetailBinding getViewBinding() {
        return (FragmentNormalTopicDetailBinding)this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }
    
    public final TopicDetailViewModel getViewModel() {
        return (TopicDetailViewModel)this.viewModelDelegate.getValue();
    }
    
    public final TopicItemAdapter getAdapter() {
        return (TopicItemAdapter)this.adapterDelegate.getValue();
    }
    
    @Override
    public ListViewModel<Game, TopicItemAdapter.TopicItem> provideViewModel() {
        final Bundle arguments = this.getArguments();
        // Missing arguments or a missing data_topic entry leave the view model's current topic
        // untouched, so a topic set earlier is kept.
        final Topic topic = (arguments == null) ? null : ((Topic)arguments.getParcelable("data_topic"));
        if (topic != null) {
            this.getViewModel().setTopic(topic);
        }
        return this.getViewModel();
    }
    
    @Override
    public ListAdapter<TopicItemAdapter.TopicItem> provideAdapter() {
        return this.getAdapter();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The back arrow routes to onBackArrowClicked, which ends the host activity instead of
        // going through onBackPressed.
        this.getViewBinding().ivArrow.setOnClickListener(clicked -> onBackArrowClicked(this, clicked));
        final TextView defaultToolbarTitleTv = this.getViewBinding().defaultToolbarTitleTv;
        final Topic topic = this.getViewModel().getTopic();
        // With no topic, the title is set to null, which leaves the text view empty.
        defaultToolbarTitleTv.setText((topic == null) ? null : topic.getName());
    }
    
    @Override
    public boolean onBackPressed() {
        // The adapter learns of the exit before the base class decides whether the press is
        // consumed.
        this.getAdapter().onPageExit();
        return super.onBackPressed();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the activity reference that setTopBarStyle(true) stored as the toolbar
        // container's tag.
        this.getViewBinding().toolbarContainer.setTag(null);
    }
    
    @Override
    public void showData() {
        super.showData();
        this.setTopBarStyle(true);
        // The display helper refresh is posted on the root view to run 500 ms later, not run
        // immediately.
        this.getViewBinding().getRoot().postDelayed(() -> refreshAfterDataShown(this), 500L);
        ActivityUtils.updateSystemBars(this.getActivity(), false, false);
    }
    
    @Override
    public void showConnectTimeOutError() {
        super.showConnectTimeOutError();
        this.setTopBarStyle(false);
    }
    
    @Override
    public void setNoContentErrorText() {
        super.setNoContentErrorText();
        this.setTopBarStyle(false);
    }
    
    @Override
    public void setNoInternetErrorText() {
        super.setNoInternetErrorText();
        this.setTopBarStyle(false);
    }
    
    // Transparent toolbar without title while the topic content is shown, opaque toolbar with title otherwise.
    private final void setTopBarStyle(final boolean b) {
        if (b) {
            this.getViewBinding().toolbarContainer.setBackgroundColor(ToolbarAlphaBehaviorWidth2Height3.Companion.colorForAlpha(0.0));
            this.getViewBinding().ivArrow.setImageResource(2131231122);
            // 8 is View.GONE; the 0 in the other branch is View.VISIBLE.
            this.getViewBinding().defaultToolbarTitleTv.setVisibility(8);
            // Only this branch stores the activity as the tag; the error branch leaves any earlier
            // tag in place until onDestroyView clears it.
            this.getViewBinding().toolbarContainer.setTag(this.getActivity());
        }
        else {
            this.getViewBinding().toolbarContainer.setBackgroundColor(ToolbarAlphaBehaviorWidth2Height3.Companion.colorForAlpha(1.0));
            this.getViewBinding().ivArrow.setImageResource(2131231120);
            this.getViewBinding().defaultToolbarTitleTv.setVisibility(0);
        }
    }
    
    @SensorsDataInstrumented
    private static final void onBackArrowClicked(final TopicDetailFragment topicDetailFragment, final View view) {
        topicDetailFragment.getAdapter().onPageExit();
        // Finishes the whole host activity rather than popping just this fragment.
        topicDetailFragment.requireActivity().finish();
        // The click is reported to the analytics helper after the finish request.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    private static final void refreshAfterDataShown(final TopicDetailFragment topicDetailFragment) {
        topicDetailFragment.getAdapter().getDisplayHelper().refresh();
    }
    
    static {
        final KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TopicDetailFragment.class), "viewBinding", "getViewBinding()Lcom/selvavia/shell/databinding/FragmentNormalTopicDetailBinding;"));
        delegatedProperties = properties;
    }
    
    public TopicDetailFragment() {
        super(2131558548);
        this.viewBindingDelegate = ViewBindingDelegates.viewBinding(this, ViewBindingFactory.instance);
        // Scopes the view model to this fragment's own store: FragmentOwnerProvider returns this
        // fragment and ViewModelStoreProvider reads its store. The null factory means the
        // fragment's default factory is used, which the Hilt base class supplies.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TopicDetailViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
        // Built on the first getAdapter() call and reused afterwards; the adapter receives this
        // fragment.
        this.adapterDelegate = LazyKt.lazy(new Function0<TopicItemAdapter>() {
            @Override
            public final TopicItemAdapter invoke() {
                return new TopicItemAdapter(TopicDetailFragment.this);
            }
        });
    }
}
