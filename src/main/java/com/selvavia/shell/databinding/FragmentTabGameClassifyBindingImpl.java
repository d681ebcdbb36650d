/*
 * Binds a ConstraintLayout-based fragment layout to a TabGameClassifyViewModel. The view model's
 * page-state LiveData drives an included page-state layout and also decides whether the classify
 * list and game pager are shown. Taps on the search card call the view model's search navigation.
 * Changes are stored as bits in mDirtyFlags under a lock (0x1 included layout, 0x2 page-state
 * LiveData, 0x4 view model, 0x8 full invalidate) and applied later in executeBindings.
 * Invalidation, lifecycle owner, pending checks and execution are all forwarded to the included
 * layoutState binding.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavia.shell.analytics.click.ViewClickListener;

public class FragmentTabGameClassifyBindingImpl extends FragmentTabGameClassifyBinding implements ViewClickListener.ClickCallback {

    /**
     * Describes the single include: slot 0, the root, contains layout_game_classify_page_state,
     * which mapBindings places at index 6 of the 14-element bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_classify_page_state"},
            new int[] {6},
            new int[] {com.selvavia.shell.R.layout.layout_game_classify_page_state});
        // Maps view ids to bindings-array indices for views located by id rather than by binding
        // tag; indices 5 and 7 to 13 are filled from here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvavia.shell.R.id.include_title, 5);
        sViewsWithIds.put(com.selvavia.shell.R.id.status_bar, 7);
        sViewsWithIds.put(com.selvavia.shell.R.id.tv_title, 8);
        sViewsWithIds.put(com.selvavia.shell.R.id.v_download_center, 9);
        sViewsWithIds.put(com.selvavia.shell.R.id.lav_download_center, 10);
        sViewsWithIds.put(com.selvavia.shell.R.id.v_dot, 11);
        sViewsWithIds.put(com.selvavia.shell.R.id.tv_search, 12);
        sViewsWithIds.put(com.selvavia.shell.R.id.g_search, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTabGameClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills 14 slots using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTabGameClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching cases 0 (layoutState) and 1
        // (page-state LiveData) in onFieldChange. The title include at index 5 is bound only when
        // it is present and is passed as null otherwise.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (bindings[5] != null) ? com.selvavia.shell.databinding.LayoutTitleWithoutDownloadHintBinding.bind((android.view.View) bindings[5]) : null
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lg.common.widget.StatusBarView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the tags that were used to locate these views, so the tags are free once binding
        // has found them.
        this.clToolbar.setTag(null);
        this.cvSearch.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvClassify.setTag(null);
        this.vpGame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x8 alone passes both the 0xe and the 0x8
                // checks in executeBindings, which makes any earlier bits redundant.
                mDirtyFlags = 0x8L;
        }
        layoutState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layout also counts, so a pending change there makes this binding report
        // true even when its own flags are clear.
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only id accepted here and is the same id that setViewModel announces. Any
        // other id returns false and changes nothing.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read getPageState and re-register, because a new view
            // model brings a new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given at registration; inside each handler, fieldId 0
        // means the whole object changed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutState((com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutState(com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding LayoutState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets 0x1, which lies outside the 0xe mask, so this change causes no
                        // recomputation here. The included layout's rebind is run by
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelPageState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets 0x2, which lies inside the 0xe mask, so a new LiveData value
                        // recomputes the page state and the two visibilities.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> viewModelPageState = null;
        com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel viewModel = mViewModel;
        com.selvavia.core.common.PageStateUi.PageState viewModelPageStateGetValue = null;
        boolean viewModelPageStateGetValueIsSuccessfully = false;
        int viewModelPageStateGetValueIsSuccessfullyViewVISIBLEViewGONE = 0;

        // 0xe covers page-state changes, a new view model and full invalidation. For example,
        // flags 0x4 give 0x4 & 0xe = 0x4, so this block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.getPageState();
                }
                // Called even when viewModelPageState is null, so observation moves to the current
                // LiveData or stops altogether.
                updateLiveDataRegistration(1, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }


                // A null view model, a null LiveData or a null value all leave isSuccessfully
                // false, so both views end up GONE.
                if (viewModelPageStateGetValue != null) {
                    // read viewModel.pageState.getValue().isSuccessfully()
                    viewModelPageStateGetValueIsSuccessfully = viewModelPageStateGetValue.isSuccessfully();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelPageStateGetValueIsSuccessfully) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.pageState.getValue().isSuccessfully() ? View.VISIBLE : View.GONE
                viewModelPageStateGetValueIsSuccessfullyViewVISIBLEViewGONE = ((viewModelPageStateGetValueIsSuccessfully) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cvSearch.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the possibly null state on unchanged, so the included layout decides what to
            // display for it.
            this.layoutState.setState(viewModelPageStateGetValue);
            this.rvClassify.setVisibility(viewModelPageStateGetValueIsSuccessfullyViewVISIBLEViewGONE);
            this.vpGame.setVisibility(viewModelPageStateGetValueIsSuccessfullyViewVISIBLEViewGONE);
        }
        // Runs the included layout's pending bindings right after its state was set above, within
        // the same pass.
        executeBindingsOn(layoutState);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because only cvSearch gets this listener; with a null view model the
        // click does nothing.
        com.selvavia.shell.home.classify.viewmodel.TabGameClassifyViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToSearchPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
