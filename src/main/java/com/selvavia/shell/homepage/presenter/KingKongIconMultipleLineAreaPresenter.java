/*
 * Binds a home-page item that carries page content into a grid of icons that scrolls sideways.
 * isForViewType claims every item whose page content is non-null. onBindViewHolder hands that
 * content to IndicatorAdapter's bindAdapter helper together with a factory. The factory adds
 * spacing, installs a five-span grid manager and builds an IndicatorAdapter whose clicks go to a
 * PageContentListener holding this presenter's fragment.
 */
package com.selvavia.shell.homepage.presenter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavia.core.base.BaseFragment;
import com.selvavia.core.widget.recycleview.BindingViewHolder;
import com.selvavia.core.widget.recycleview.IndicatorAdapter;
import com.selvavia.core.widget.recycleview.ItemPresenter;
import com.selvavia.core.widget.recycleview.decoration.SpacingDecoration;
import com.selvavia.shell.data.PageContent;
import com.selvavia.shell.databinding.ItemKingkongLineAreaBinding;
import com.selvavia.shell.homepage.HomePageViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class KingKongIconMultipleLineAreaPresenter extends ItemPresenter<ItemKingkongLineAreaBinding, HomePageViewModel.PageItem> {

    private final BaseFragment fragment;

    public KingKongIconMultipleLineAreaPresenter(BaseFragment mFragment) {
        super();
        Intrinsics.checkNotNullParameter(mFragment, "mFragment");
        this.fragment = mFragment;
    }

    public final BaseFragment getFragment() {
        return fragment;
    }

    @Override
    public boolean isForViewType(HomePageViewModel.PageItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Items without page content are not matched, so another presenter must handle them.
        return data.getPageContent() != null;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, HomePageViewModel.PageItem data, ItemKingkongLineAreaBinding vb) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(vb, "vb");
        PageContent value = data.getPageContent();
        // Repeats the type check so that a null content returns before the RecyclerView is
        // touched.
        if (value == null) {
            return;
        }
        final PageContent content = value;
        // The lambda supplies the adapter for the content list. Spacing, the layout manager and
        // the listener are set up inside it, so they are applied alongside the adapter it returns.
        // The false, 4 and null arguments go to the Kotlin default-argument helper.
        IndicatorAdapter.Companion.bindAdapter$default(IndicatorAdapter.Companion, vb.recyclerView, content.getContent(), false, new Function0<RecyclerView.Adapter<?>>() {
            @Override
            public final RecyclerView.Adapter<?> invoke() {
                // Spacing is passed as 20 and 2, and the remaining decoration options are filled
                // in by the default-argument helper.
                SpacingDecoration.Companion.addTo$default(SpacingDecoration.Companion, vb.recyclerView, 20, 2, false, false, 24, null);
                // Five spans are used. Overriding the scroll checks lets the list move sideways
                // only, so vertical drags are not consumed here.
                GridLayoutManager layoutManager = new GridLayoutManager(vb.recyclerView.getContext(), 5) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
                vb.recyclerView.setLayoutManager(layoutManager);
                IndicatorAdapter adapter = new IndicatorAdapter(content.getContent());
                // The listener receives both the fragment and the adapter it is attached to.
                adapter.setListener(new PageContentListener(KingKongIconMultipleLineAreaPresenter.this.getFragment(), adapter));
                return adapter;
            }
        }, 4, null);
    }

    @Override
    public boolean isFullSpan() {
        return true;
    }
}
