/*
 * Sets the visibility of a page-state overlay from one PageState value. Loading shows the progress
 * bar. Failure shows the guideline, error image, error text and refresh text. Empty shows the
 * LinearLayout at slot 6. Success hides the root layout and every child inside it. setState stores
 * the state, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears those bits under the object's lock, reads four flags from
 * the state, and writes all seven visibilities when either bit was set.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavia.shell.R;

public class LayoutGameClassifyPageStateBindingImpl extends LayoutGameClassifyPageStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at the slot
        // given here (7 to 9), after the seven expression-bound views at slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_guide, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public LayoutGameClassifyPageStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 10 slots, which covers indices 0
        // through 9, the highest being tv_empty at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutGameClassifyPageStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters. The 0 is the
        // number of observed local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.guideline.setTag(null);
        this.ivError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.tvError.setTag(null);
        this.tvRefresh.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the overlay gets its initial
        // visibility even if setState is never called; with no state, that pass shows the root and
        // hides every child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bit, but 0x2 alone still passes
                // the 0x3 test in executeBindings, so the next pass still updates every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id setState passes to notifyPropertyChanged, so a generic setVariable
        // with it routes to setState, and the cast throws ClassCastException if the value is not a
        // PageState.
        if (13 == variableId) {
            setState((com.selvavia.core.common.PageStateUi.PageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.selvavia.core.common.PageStateUi.PageState State) {
        // Only the flag update is locked; the field is written first, so the pass that consumes
        // the bit reads the new state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules executeBindings rather than running it, so several setState calls before the
        // next pass collapse into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setState that lands during this
        // pass sets a fresh bit and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvavia.core.common.PageStateUi.PageState state = mState;
        boolean stateIsSuccessfully = false;
        boolean stateIsFailure = false;
        int stateIsSuccessfullyViewGONEViewVISIBLE = 0;
        int stateIsFailureViewVISIBLEViewGONE = 0;
        boolean stateIsEmpty = false;
        int stateIsEmptyViewVISIBLEViewGONE = 0;
        boolean stateIsLoading = false;
        int stateIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null state all four flags stay false, which shows the root and hides
                // every child view.
                if (state != null) {
                    // read state.isSuccessfully
                    stateIsSuccessfully = state.isSuccessfully();
                    // read state.isFailure
                    stateIsFailure = state.isFailure();
                    // read state.isEmpty
                    stateIsEmpty = state.isEmpty();
                    // read state.isLoading
                    stateIsLoading = state.isLoading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsSuccessfully) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsFailure) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the state layer is hidden once loading succeeded
                stateIsSuccessfullyViewGONEViewVISIBLE = stateIsSuccessfully ? android.view.View.GONE : android.view.View.VISIBLE;
                // read VISIBLE : GONE
                stateIsFailureViewVISIBLEViewGONE = stateIsFailure ? android.view.View.VISIBLE : android.view.View.GONE;
                // read VISIBLE : GONE
                stateIsEmptyViewVISIBLEViewGONE = stateIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                // read VISIBLE : GONE
                stateIsLoadingViewVISIBLEViewGONE = stateIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The flags are not exclusive. For example, loading and failure both true show the
        // progress bar and all four failure views together, while success true hides the root, and
        // so every child, whatever the other flags say.
        if ((dirtyFlags & 0x3L) != 0) {

            // The guideline and the three error views share one value, so they always appear and
            // vanish together.
            this.guideline.setVisibility(stateIsFailureViewVISIBLEViewGONE);
            this.ivError.setVisibility(stateIsFailureViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(stateIsSuccessfullyViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(stateIsEmptyViewVISIBLEViewGONE);
            this.progressBar.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
            this.tvError.setVisibility(stateIsFailureViewVISIBLEViewGONE);
            this.tvRefresh.setVisibility(stateIsFailureViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
