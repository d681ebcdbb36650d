/*
 * Generated data binding for the game classify list. It keeps a single page-state LiveData from
 * the view model in sync with the included state layout and the visibility of the game list.
 * Setting the view model, a change in the observed LiveData, or an invalidate each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the flags, re-reads the page state,
 * and pushes it to the views. Bit 0x1 marks a change in the included layout, 0x2 a change in the
 * page-state LiveData, 0x4 a new view model, and 0x8 a full invalidate.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import com.selvavia.shell.R;

public class FragmentGameClassifyListBindingImpl extends FragmentGameClassifyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all. The view in slot 1 hosts the included
        // layout_game_classify_page_state, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_game_classify_page_state"},
            new int[] {3},
            new int[] {R.layout.layout_game_classify_page_state});
        // Slots for views found by ID rather than by layout tag. The header goes in slot 4 and the
        // footer in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_header, 4);
        sViewsWithIds.put(R.id.refresh_footer, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentGameClassifyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 6-element array using the include and ID
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGameClassifyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 refresh (the root), 1 the include host, 2 rvGame, 3 layoutState, 4
        // header, 5 footer. The 2 local fields are field 0 for layoutState and field 1 for the
        // page-state LiveData.
        super(bindingComponent, root, 2
            , (com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (com.selvavia.shell.home.classify.views.GoToNextRefreshFooter) bindings[5]
            , (com.selvavia.shell.home.classify.views.GoToNextRefreshHeader) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the included binding to this one so that it is treated as part of this binding.
        setContainedBinding(this.layoutState);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tags that mapBindings used to find these views, since they are no longer
        // needed after mapping.
        this.mboundView1.setTag(null);
        this.refresh.setTag(null);
        this.rvGame.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 alone is enough because executeBindings
                // re-reads everything when any bit in 0xe is set.
                mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated too, so both bindings rebind together.
        layoutState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included binding still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the same variable ID that setViewModel reports through notifyPropertyChanged. Any
        // other ID is rejected and leaves the binding unchanged.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. executeBindings then re-reads pageState from the
            // new model and moves the LiveData observer onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData inside the included layout is observed with the same
        // lifecycle as this one.
        this.layoutState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is layoutState and field 1 is the page-state LiveData, as set up by the
        // constructor's count of 2. Any other ID is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutState((com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutState(com.selvavia.shell.databinding.LayoutGameClassifyPageStateBinding LayoutState, int fieldId) {
        // Only a whole-object change (BR._all) counts. Notices about other property IDs return
        // false and do not mark anything dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // while views are updating sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPageStateIsSuccessfullyViewVisibleViewInvisible = 0;
        com.selvavia.core.common.PageStateUi.PageState viewModelPageStateValue = null;
        com.selvavia.shell.home.classify.viewmodel.GameClassifyListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> viewModelPageState = null;
        boolean viewModelPageStateIsSuccessfully = false;

        // 0xe covers the LiveData, view model and invalidate bits. A change flagged only as 0x1,
        // from the included layout, skips this re-read.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPageState()
                    viewModelPageState = viewModel.getPageState();
                }
                // Moves the observer in slot 1 to the current LiveData. When the view model is
                // null, this passes null, which drops any earlier registration.
                updateLiveDataRegistration(1, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.getPageState().getValue()
                    viewModelPageStateValue = viewModelPageState.getValue();
                }


                // A null view model, LiveData or value leaves isSuccessfully false. The list is
                // then hidden and the state layout receives a null state.
                if (viewModelPageStateValue != null) {
                    // read viewModel.getPageState().getValue().isSuccessfully()
                    viewModelPageStateIsSuccessfully = viewModelPageStateValue.isSuccessfully();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelPageStateIsSuccessfully) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (viewModel.pageState.value.isSuccessfully()) ? View.VISIBLE : View.INVISIBLE
            viewModelPageStateIsSuccessfullyViewVisibleViewInvisible = ((viewModelPageStateIsSuccessfully) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the raw state, possibly null, to the included layout's own binding logic.
            this.layoutState.setState(viewModelPageStateValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.rvGame.setVisibility(viewModelPageStateIsSuccessfullyViewVisibleViewInvisible);
        }
        // Runs the included binding's pending work after this binding has pushed the new state
        // into it.
        executeBindingsOn(layoutState);
    }

}
