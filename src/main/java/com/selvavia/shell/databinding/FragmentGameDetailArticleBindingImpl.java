/*
 * Shows or hides the article layout's empty-state group from the view model's page-state LiveData.
 * setViewModel raises bit 0x2, an update of the observed LiveData raises 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings reads and clears these bits under the
 * lock and registers the LiveData as local field 0. It then sets mboundView1 to VISIBLE when the
 * current page state's isEmpty() is true. It sets GONE otherwise, including when the model, the
 * LiveData or its value is null.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selvavia.core.common.PageStateUi;
import com.selvavia.shell.R;

public class FragmentGameDetailArticleBindingImpl extends FragmentGameDetailArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 hold views without binding expressions. Slot 0 is the root and slot 1 is
        // the Group whose visibility is bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_articles, 2);
        sViewsWithIds.put(R.id.iv_empty, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    // General Methods
    public FragmentGameDetailArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots because the highest index used is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel viewModel = mViewModel;
        int viewModelPageStateEmptyViewVISIBLEViewGONE = 0;

        // The mask 0x7 covers all three sources of change, so a new model, a LiveData update or a
        // full invalidate each recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<PageStateUi.PageState> viewModelPageState = null;
                PageStateUi.PageState viewModelPageStateGetValue = null;
                boolean viewModelPageStateEmpty = false;

                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.getPageState();
                }
                // The registration runs on every pass, so after the model is replaced, the
                // LiveData now observed is the one from the new model.
                updateLiveDataRegistration(0, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }

                // A LiveData with no value yet leaves viewModelPageStateEmpty false, which later
                // gives GONE.
                if (viewModelPageStateGetValue != null) {
                    // read viewModel.pageState.getValue().isEmpty
                    viewModelPageStateEmpty = viewModelPageStateGetValue.isEmpty();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelPageStateEmpty) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // read viewModel.pageState.getValue().isEmpty ? View.VISIBLE : View.GONE
                viewModelPageStateEmptyViewVISIBLEViewGONE = ((viewModelPageStateEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a page state whose isEmpty() is true shows the group. A fresh model
            // whose LiveData holds null hides it.
            this.mboundView1.setVisibility(viewModelPageStateEmptyViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the view-model variable id. Any other id returns false and leaves the binding
        // unchanged.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.gamedetail.viewmodel.GameDetailArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x2 is raised. The new model's LiveData is picked up at the next pass through
            // the registration in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the pageState LiveData registered in executeBindings. No other
                // field is registered.
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelPageState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id that a LiveData update reports. Raising 0x1 and
            // returning true lets the base class schedule a rebind; any other fieldId is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private FragmentGameDetailArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field, the pageState LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The full invalidate makes the first pass register the LiveData and set the group's
        // visibility.
        invalidateAll();
    }

    /**
     * 刷新视图
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it. This is enough because 0x4 alone passes the
                // 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
