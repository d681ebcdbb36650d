/*
 * Builds the detail tab of a game detail page. When the view is created, it finds the enclosing
 * GameDetailFragment and that fragment's pager adapter, then wires a GameDetailSubAdapter into a
 * vertical RecyclerView. It fills the list with rows taken from the GameDetailSubData in the
 * fragment arguments. getData reads those arguments, and addItem appends each row through a
 * callback so that a filler item lands between consecutive rows. GameDetailUtils.helper.check
 * picks one of two row orders, and setup stops silently if any lookup fails.
 */
package com.selvavia.shell.gamedetail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lg.common.paging.ListAdapter;
import com.selvavia.common.utils.GameDetailUtils;
import com.selvavia.core.base.FragmentViewBindingDelegate;
import com.selvavia.core.base.ViewBindingUtils;
import com.selvavia.shell.R;
import com.selvavia.shell.databinding.FragmentGameDetailSubDetailBinding;
import com.selvavia.shell.gamedetail.GameDetailFragment;
import com.selvavia.shell.gamedetail.GameDetailItem;
import com.selvavia.shell.gamedetail.adapter.GameDetailSubAdapter;
import com.selvavia.shell.gamedetail.pager.GameDetailPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/** 游戏详情的「详情」
 *
 */
public final class GameDetailSubDetailFragment extends GameDetailTabBaseFragment {

    // region ViewBinding

    static final KProperty<Object>[] $$delegatedProperties;

    static {
        // Builds the one-element property table that the binding delegate receives as its property
        // argument; index 0 refers to the mViewBinding property and its getter signature.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(GameDetailSubDetailFragment.class), "mViewBinding",
                "getMViewBinding()Lcom/selvavia/shell/databinding/FragmentGameDetailSubDetailBinding;");
        // Registers the reference with the Kotlin reflection factory; the returned value is not
        // kept, and the element stored is the reference built above.
        Reflection.property1(property);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    /**
     * Delegate that produces the layout binding for this fragment; ViewBindingFactory.INSTANCE
     * turns a View into a FragmentGameDetailSubDetailBinding by calling its bind method.
     */
    private final FragmentViewBindingDelegate mViewBinding = ViewBindingUtils.viewBinding(
        this,
        ViewBindingFactory.INSTANCE);

    /**
     * Every access goes through the delegate with the property reference at index 0 and casts the
     * result, so each call site below asks the delegate again rather than holding one binding.
     */
    private FragmentGameDetailSubDetailBinding getMViewBinding() {
        return (FragmentGameDetailSubDetailBinding) mViewBinding.getValue(this, $$delegatedProperties[0]);
    }

    // endregion

    public GameDetailSubDetailFragment() {
        // The layout id goes to the base class; the binding class used here belongs to that same
        // layout, so pageContent and recyclerView must exist in it.
        super(R.layout.fragment_game_detail_sub_detail);
    }

    /**
     * Returns null when the fragment has no arguments or the "SubDetail" entry is absent;
     * otherwise returns the parcelable stored under that key, cast to GameDetailSubData, and a
     * different type there would throw ClassCastException.
     */
    public final GameDetailPagerAdapter.GameDetailSubData getData() {
        Bundle arguments = getArguments();
        return arguments == null ? null :
                (GameDetailPagerAdapter.GameDetailSubData)arguments.getParcelable("SubDetail");
    }

    /**
     * Hands the base class the pageContent ConstraintLayout from the binding, not the whole view
     * passed to onViewCreated.
     */
    @Override
    public View getRootView() {
        ConstraintLayout pageContent = getMViewBinding().pageContent;
        return pageContent;
    }

    /**
     * Appends an in-between item before the callback adds the next row, but only when the list
     * already holds something, so the first row gets no leading item and no item trails the last.
     * Example: rows A, B, C added in turn give [A, filler, B, filler, C], five entries. The
     * callback always runs, even on an empty list.
     */
    public final void addItem(List<GameDetailItem> list, Function0<Unit> callback) {
        if (list.size() > 0) {
            // The filler has every detail slot null and the fifteenth argument true, unlike the
            // content rows, which pass false there.
            list.add(new GameDetailItem(null,null,null,null,null,null,
                    null,null,null,false,
                    null,null,null,false,
                    true, 16383, null));
        }
        callback.invoke();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A parent that is not a GameDetailFragment, or no parent at all, leaves parent null and
        // skips all setup below, so the list gets no adapter or data.
        Fragment parentFragment = this.getParentFragment();
        final GameDetailFragment parent;
        if (parentFragment instanceof GameDetailFragment) {
            parent = (GameDetailFragment) parentFragment;
        } else {
            parent = null;
        }

        if (parent != null) {
            // The sub adapter needs both the parent fragment and the adapter of the parent's sub
            // ViewPager2; if the pager is missing or its adapter is of another type, setup ends
            // here.
            ViewPager2 subViewPage2 = parent.getSubViewPage2();
            if (subViewPage2 != null) {
                RecyclerView.Adapter<?> originAdapter = subViewPage2.getAdapter();
                final GameDetailPagerAdapter parentAdapter;
                if (originAdapter instanceof GameDetailPagerAdapter) {
                    parentAdapter = (GameDetailPagerAdapter) originAdapter;
                } else {
                    parentAdapter = null;
                }

                if (parentAdapter != null) {
                    RecyclerView recyclerView = this.getMViewBinding().recyclerView;
                    // Built before the data check, so the RecyclerView gets an adapter even when
                    // getData returns null; in that case nothing is submitted and no footer status
                    // is set.
                    GameDetailSubAdapter adapter =
                            new GameDetailSubAdapter(parent, recyclerView, parentAdapter);
                    final RecyclerView recyclerViewForManager = this.getMViewBinding().recyclerView;
                    Context context = this.requireContext();
                    // 1 is LinearLayoutManager.VERTICAL, so rows stack top to bottom, not
                    // reversed.
                    int orientation = 1;
                    boolean reverseLayout = false;
                    recyclerViewForManager.setLayoutManager(
                        new LinearLayoutManager(context, orientation, reverseLayout));
                    this.getMViewBinding().recyclerView.setAdapter(adapter);

                    final GameDetailPagerAdapter.GameDetailSubData data = getData();
                    if (data != null) {
                        // Chooses between two row orders for the same detail. When check is true,
                        // the order is update description, tips, the row carrying the detail in
                        // the ninth slot, then the row with it in the seventh slot. Otherwise the
                        // order is tips, ninth-slot row, update description, seventh-slot row.
                        boolean useFirstLayout = GameDetailUtils.helper.check(data.getDetail());
                        ArrayList<GameDetailItem> list = new ArrayList<>();
                        if (useFirstLayout) {
                            // An empty update description skips this row, and with it the filler
                            // that addItem would have placed before it; getDetail and getUpdateDes
                            // are dereferenced without null checks.
                            if (data.getDetail().getUpdateDes().length() > 0) {
                                addItem(
                                    list,
                                    new Function0<Unit>() {
                                        // Each row's callback keeps the row construction in
                                        // addEntry, and invoke just runs it; the anonymous class
                                        // captures the final list and data locals.
                                        public final void addEntry() {
                                            // The detail goes in as the first constructor
                                            // argument; each row kind passes the detail in a
                                            // different slot, and the int argument differs per
                                            // slot as well.
                                            list.add(
                                                new GameDetailItem(
                                                    data.getDetail(),
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    false, 32766, null));
                                        }

                                        @Override
                                        public Unit invoke() {
                                            this.addEntry();
                                            return Unit.INSTANCE;
                                        }
                                    });
                            }
                            // The tips row is optional, like the update description. When both are
                            // empty in this branch, the first row added is the ninth-slot row,
                            // which then gets no leading filler. Example: updateDes "" and tips
                            // "x" give [tips, filler, ninth-slot, filler, seventh-slot].
                            if (data.getDetail().getTips().length() > 0) {
                                addItem(
                                    list,
                                    new Function0<Unit>() {
                                        public final void addEntry() {
                                            list.add(
                                                new GameDetailItem(
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    data.getDetail(),
                                                    null,
                                                    false,
                                                    false, 30719, null));
                                        }

                                        @Override
                                        public Unit invoke() {
                                            this.addEntry();
                                            return Unit.INSTANCE;
                                        }
                                    });
                            }
                            // Added unconditionally, so this branch always yields at least three
                            // entries: this row, a filler, and the seventh-slot row.
                            addItem(
                                list,
                                new Function0<Unit>() {
                                    public final void addEntry() {
                                        list.add(
                                            new GameDetailItem(
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                data.getDetail(),
                                                false,
                                                null,
                                                null,
                                                null,
                                                false,
                                                false, 32511, null));
                                    }

                                    @Override
                                    public Unit invoke() {
                                        this.addEntry();
                                        return Unit.INSTANCE;
                                    }
                                });
                            // Last row of this branch; by now the list is non-empty, so a filler
                            // always precedes it.
                            addItem(
                                list,
                                new Function0<Unit>() {
                                    public final void addEntry() {
                                        list.add(
                                            new GameDetailItem(
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                data.getDetail(),
                                                null,
                                                null,
                                                false,
                                                null,
                                                null,
                                                null,
                                                false,
                                                false, 32703, null));
                                    }

                                    @Override
                                    public Unit invoke() {
                                        this.addEntry();
                                        return Unit.INSTANCE;
                                    }
                                });
                        } else {
                            // The alternate order starts with tips; if tips is empty, the
                            // ninth-slot row below comes first with no filler ahead of it.
                            if (data.getDetail().getTips().length() > 0) {
                                addItem(
                                    list,
                                    new Function0<Unit>() {
                                        public final void addEntry() {
                                            list.add(
                                                new GameDetailItem(
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    data.getDetail(),
                                                    null,
                                                    false, false, 30719,
                                                    null));
                                        }

                                        @Override
                                        public Unit invoke() {
                                            this.addEntry();
                                            return Unit.INSTANCE;
                                        }
                                    });
                            }
                            addItem(
                                list,
                                new Function0<Unit>() {
                                    public final void addEntry() {
                                        list.add(
                                            new GameDetailItem(
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                data.getDetail(),
                                                false,
                                                null,
                                                null,
                                                null,
                                                false, false, 32511,
                                                null));
                                    }

                                    @Override
                                    public Unit invoke() {
                                        this.addEntry();
                                        return Unit.INSTANCE;
                                    }
                                });
                            // Here the update description sits between the ninth-slot and
                            // seventh-slot rows; since the ninth-slot row is always present, this
                            // row, when added, always gets a filler before it. Example with both
                            // strings non-empty: [tips, filler, ninth-slot, filler, update,
                            // filler, seventh-slot], seven entries.
                            if (data.getDetail().getUpdateDes().length() > 0) {
                                addItem(
                                    list,
                                    new Function0<Unit>() {
                                        public final void addEntry() {
                                            list.add(
                                                new GameDetailItem(
                                                    data.getDetail(),
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    false, false, 32766,
                                                    null));
                                        }

                                        @Override
                                        public Unit invoke() {
                                            this.addEntry();
                                            return Unit.INSTANCE;
                                        }
                                    });
                            }
                            // Last row of this order, always preceded by a filler.
                            addItem(
                                list,
                                new Function0<Unit>() {
                                    public final void addEntry() {
                                        list.add(
                                            new GameDetailItem(
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                null,
                                                data.getDetail(),
                                                null,
                                                null,
                                                false,
                                                null,
                                                null,
                                                null,
                                                false, false, 32703,
                                                null));
                                    }

                                    @Override
                                    public Unit invoke() {
                                        this.addEntry();
                                        return Unit.INSTANCE;
                                    }
                                });
                        }
                        // A new vertical LinearLayoutManager and the same adapter are set again
                        // before the list is submitted; this time the manager takes the
                        // RecyclerView's own context rather than requireContext().
                        RecyclerView recyclerViewForData = getMViewBinding().recyclerView;
                        Context dataContext = getMViewBinding().recyclerView.getContext();
                        int orientationForData = 1;
                        boolean reverseLayoutForData = false;
                        recyclerViewForData.setLayoutManager(
                            new LinearLayoutManager(dataContext, orientationForData, reverseLayoutForData));
                        getMViewBinding().recyclerView.setAdapter(adapter);
                        // Submits the built list in one call, then sets the footer to
                        // REACH_THE_END; nothing else in this class submits more rows or changes
                        // that status.
                        adapter.submitList(list);
                        adapter.setFooterStatus(
                            ListAdapter.FooterStatus.REACH_THE_END);
                    }
                }
            }
        }
    }
}
