/*
 * Binds the gift-pack fragment's views to its view model: two LiveData fields, `pageState` and
 * `isLoading`, drive visibility, and two click listeners forward to navigation methods on the
 * model. Changes come in through `setViewModel`, `invalidateAll` or `onFieldChange`, and each sets
 * a bit in `mDirtyFlags` under a lock and asks for a rebind. `executeBindings` then takes and
 * clears the bits and updates only the views whose inputs changed. Bit 0x1 marks `pageState`, 0x2
 * marks `isLoading`, 0x4 marks a new view model and 0x8 marks a full invalidation. The masks 0xd
 * and 0xe therefore select the page-state views and the loading views.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavia.shell.R;
import com.selvavia.shell.analytics.click.ViewClickListener;

/**
 * Implements the click callback so both `ViewClickListener` instances can route clicks back here,
 * each tagged with its own source id.
 */
public class FragmentGameGiftPackBindingImpl extends FragmentGameGiftPackBinding implements ViewClickListener.ClickCallback {

    /**
     * Always null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 10 to 18 of the bindings
     * array. Slots 0 to 9 are the views found through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_toolbar, 10);
        sViewsWithIds.put(R.id.status_bar, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.tv_instructions_title, 13);
        sViewsWithIds.put(R.id.tv_instructions, 14);
        sViewsWithIds.put(R.id.tv_gift_pack_list_title, 15);
        sViewsWithIds.put(R.id.ll_empty, 16);
        sViewsWithIds.put(R.id.tv_error, 17);
        sViewsWithIds.put(R.id.tv_refresh, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 7 of the bindings array; this container is shown only when the page state is a failure.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Fires source id 1, which is the back action on `ivLeft`.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Fires source id 2, which is the feedback action on `tvFeedback`.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentGameGiftPackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` fills a 19-slot array, one slot per view that either carries a binding tag
        // or is listed in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGameGiftPackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here reserves local field ids 0 and 1 for the `pageState` and `isLoading`
        // LiveData registrations made in `executeBindings`.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.lg.common.widget.StatusBarView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        // The tagged views have their binding tags cleared once they are mapped, so later tag
        // lookups are not confused with binding markers.
        this.ivLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.progressList.setTag(null);
        this.rvGiftPack.setTag(null);
        this.scrollView.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvNoMore.setTag(null);
        this.tvNoMoreBottom.setTag(null);
        // Tags the root so the runtime can find this binding again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        // Sets the 0x8 bit so the first pass binds everything, including the click listeners that
        // only a full invalidation attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 already covers every input (0x8 falls
                // inside both the 0xd and the 0xe masks).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a change was recorded but `executeBindings` has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding uses for the `viewModel` variable, the same id passed to
        // `notifyPropertyChanged` below. Any other id is rejected by returning false.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new model re-reads both LiveData fields and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot given to `updateLiveDataRegistration`: 0 for `pageState` and
        // 1 for `isLoading`.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelPageState, int fieldId) {
        // For LiveData the runtime reports `fieldId` 0 when the value changes. Returning true
        // tells it a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelPageStateIsFailure = false;
        boolean viewModelPageStateIsSuccessfully = false;
        com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel viewModel = mViewModel;
        int viewModelPageStateIsLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelPageStateIsSuccessfully1 = false;
        int viewModelPageStateIsSuccessfully1ViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean viewModelPageStateIsLoading = false;
        int viewModelPageStateIsSuccessfullyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        int viewModelPageStateIsFailViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> viewModelPageState = null;
        com.selvavia.core.common.PageStateUi.PageState viewModelPageStateGetValue = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;

        // 0xf holds all four input bits. Example: only `isLoading` changed, so the flags are 0x2;
        // `0x2 & 0xd` is 0 and `0x2 & 0xe` is 0x2, so only the loading branch runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageState
                        viewModelPageState = viewModel.getPageState();
                    }
                // Moves the slot-0 observer onto the current model's `pageState`, or clears it
                // when that is null, so later emissions call `onFieldChange` with id 0.
                updateLiveDataRegistration(0, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    viewModelPageStateGetValue = viewModelPageState.getValue();
                }


                // With no model or no state value every flag stays false, so the failure
                // container, the progress bar, the scroll view and the feedback text all end up
                // GONE.
                if (viewModelPageStateGetValue != null) {
                    // read viewModel.pageState.getValue().isLoading()
                    viewModelPageStateIsLoading = viewModelPageStateGetValue.isLoading();
                    // read viewModel.pageState.getValue().isSuccessfully()
                    viewModelPageStateIsSuccessfully = viewModelPageStateGetValue.isSuccessfully();
                    // read viewModel.pageState.getValue().isFailure()
                    viewModelPageStateIsFailure = viewModelPageStateGetValue.isFailure();
                    // read viewModel.pageState.getValue().isSuccessfully()
                    viewModelPageStateIsSuccessfully1 = viewModelPageStateGetValue.isSuccessfully();
                }
            if((dirtyFlags & 0xdL) != 0) {
                // These branches mark which side of each condition was taken, in the local copy of
                // the flags only.
                if(viewModelPageStateIsLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPageStateIsSuccessfully) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPageStateIsFailure) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPageStateIsSuccessfully1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read viewModel.pageState.getValue().isLoading() ? View.VISIBLE : View.GONE
                viewModelPageStateIsLoadingViewVISIBLEViewGONE = ((viewModelPageStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.pageState.getValue().isSuccessfully() ? View.VISIBLE : View.GONE
                viewModelPageStateIsSuccessfullyViewVISIBLEViewGONE = ((viewModelPageStateIsSuccessfully) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.pageState.getValue().isFailure() ? View.VISIBLE : View.GONE
                viewModelPageStateIsFailViewVISIBLEViewGONE = ((viewModelPageStateIsFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.pageState.getValue().isSuccessfully() ? View.VISIBLE : View.GONE
                viewModelPageStateIsSuccessfully1ViewVISIBLEViewGONE = ((viewModelPageStateIsSuccessfully1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                // Slot 1 tracks `isLoading` the same way slot 0 tracks `pageState`.
                updateLiveDataRegistration(1, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Listeners are attached only on a full invalidation, not on every change of the model;
        // clicks read `mViewModel` when they happen, so swapping the model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivLeft.setOnClickListener(mCallback2);
            this.tvFeedback.setOnClickListener(mCallback3);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                this.mboundView7.setVisibility(viewModelPageStateIsFailViewVISIBLEViewGONE);
                this.progressBar.setVisibility(viewModelPageStateIsLoadingViewVISIBLEViewGONE);
                this.scrollView.setVisibility(viewModelPageStateIsSuccessfullyViewVISIBLEViewGONE);
                // The feedback entry is visible only when the page state reports success.
                this.tvFeedback.setVisibility(viewModelPageStateIsSuccessfully1ViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                this.progressList.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
                // The list and both no-more texts take the inverse of the list progress bar:
                // exactly one of the two sides is VISIBLE.
                this.rvGiftPack.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
                this.tvNoMore.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
                this.tvNoMoreBottom.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selvavia.shell.gamedetail.viewmodel.GameGiftPackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goBack();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.navigateToGiftPackFeedbackPage();
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
