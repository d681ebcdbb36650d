/*
 * Binds an article-detail layout to an ArticleDetailViewModel: three LiveData values drive the
 * like and dislike icons and the shimmer's visibility, and taps on the two text views call back
 * into the view model. Each change only sets bits in mDirtyFlags under a lock and asks for a
 * rebind. executeBindings then takes and clears those bits, reads just the inputs they cover,
 * re-registers observers on the LiveData it reads, and updates only the views whose masks match.
 * Setting a new view model or calling invalidateAll marks every input dirty, so the next pass
 * refreshes everything.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvavia.shell.R;

public class FragmentArticleDetailBindingImpl extends FragmentArticleDetailBinding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 4 to 9 of the bindings array. Slots 0 to 3 hold the root
        // and the three views that take binding expressions, which are found by tag; the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.cl_container, 6);
        sViewsWithIds.put(R.id.web_view, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.ll_shimmer_layout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * mCallback7 serves tvLike with source id 1 and mCallback8 serves tvDislike with source id 2.
     * These numbers are the cases that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 10 slots because the highest index used is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData slots: 0 for dislike, 1 for like and 2 for
        // loadState, as used by onFieldChange and updateLiveDataRegistration. The title include is
        // bound only when slot 4 holds a view.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , bindings[4] != null ? LayoutBottomTabPageTitleBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.selvavia.shell.home.article.CustomCallbackWebView) bindings[7]
            );
        // Tags were used only to find these views while mapping, so they are reset to null once
        // each view is held in a field.
        this.llShimmer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDislike.setTag(null);
        this.tvLike.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 2);
        mCallback7 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 1);
        // Without this call nothing would be drawn until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones starting value instead of OR-ing with it. 0x10 lies
                // inside every mask that executeBindings tests, so one full pass refreshes all
                // views and also attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id this layout accepts, the same id setViewModel notifies with.
        // Any other id returns false and leaves the state unchanged.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel ViewModel) {
        // The field is written before the bit is set, so a pass triggered by this bit always sees
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside the dislike (0x19), like (0x1a) and loadState (0x1c) masks, so
            // all three inputs are re-read from the new view model and its LiveData is observed
            // afresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateLiveDataRegistration gave each LiveData. An unknown
        // slot returns false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDislike((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLike((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDislike(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDislike, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other field id is ignored.
        // The like and loadState handlers follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLike(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDislikeGetValue = null;
        com.selvavia.core.common.PageStateUi.PageState viewModelLoadStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLike = null;
        androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> viewModelLoadState = null;
        boolean viewModelDislikeGetValueBoolean = false;
        int viewModelLoadStateIsLoadingViewVISIBLEViewGONE = 0;
        com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLikeGetValue = null;
        android.graphics.drawable.Drawable tvDislikeAndroidDrawableTopTvDislikeAndroidContextContextGetResourcesViewModelDislikeGetValueBooleanR_drawableIcArticleDetailDislikeSelectedR_drawableIcArticleDetailDislike = null;
        android.graphics.drawable.Drawable tvLikeAndroidDrawableTopTvLikeAndroidContextContextGetResourcesViewModelLikeGetValueBooleanR_drawableIcArticleDetailLikeSelectedR_drawableIcArticleDetailLike = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDislike = null;
        boolean viewModelLikeGetValueBoolean = false;
        boolean viewModelLoadStateIsLoading = false;

        // 0x1f covers all five input bits; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the dislike LiveData fires, the flags are 0x1. Then 0x1 & 0x19 is
            // non-zero, but 0x1 & 0x1a and 0x1 & 0x1c are zero, so only tvDislike's icon is
            // rebuilt.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.dislike
                    viewModelDislike = null;
                if (viewModel != null) {
                    // read viewModel.dislike
                    viewModelDislike = viewModel.getDislike();
                }
                // Registering again each pass moves the observer to whatever LiveData the current
                // view model returns. A null view model passes null here.
                updateLiveDataRegistration(0, viewModelDislike);


                    // read viewModel.dislike.getValue()
                    viewModelDislikeGetValue = null;
                if (viewModelDislike != null) {
                    // read viewModel.dislike.getValue()
                    viewModelDislikeGetValue = viewModelDislike.getValue();
                }


                // read ViewModelDislike.getValue()
                viewModelDislikeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDislikeGetValue);
            // safeUnbox turns a missing view model, LiveData or value into false, so the
            // unselected dislike icon is chosen in that case.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelDislikeGetValueBoolean) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvDislike.getContext(), ViewModelDislike.getValue() ? R.drawable.ic_article_detail_dislike_selected : R.drawable.ic_article_detail_dislike)
            tvDislikeAndroidDrawableTopTvDislikeAndroidContextContextGetResourcesViewModelDislikeGetValueBooleanR_drawableIcArticleDetailDislikeSelectedR_drawableIcArticleDetailDislike = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvDislike.getContext(), viewModelDislikeGetValueBoolean ? R.drawable.ic_article_detail_dislike_selected : R.drawable.ic_article_detail_dislike);
            }

            // Same steps as for dislike, using slot 1 and mask 0x1a (like bit, view model bit,
            // full-refresh bit). A null value gives the unselected like icon.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.like
                    viewModelLike = null;
                if (viewModel != null) {
                    // read viewModel.like
                    viewModelLike = viewModel.getLike();
                }
                updateLiveDataRegistration(1, viewModelLike);


                    // read viewModel.like.getValue()
                    viewModelLikeGetValue = null;
                if (viewModelLike != null) {
                    // read viewModel.like.getValue()
                    viewModelLikeGetValue = viewModelLike.getValue();
                }


                // read ViewModelLike.getValue()
                viewModelLikeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLikeGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelLikeGetValueBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read androidx.appcompat.content.res.AppCompatResources.getDrawable(tvLike.getContext(), ViewModelLike.getValue() ? R.drawable.ic_article_detail_like_selected : R.drawable.ic_article_detail_like)
            tvLikeAndroidDrawableTopTvLikeAndroidContextContextGetResourcesViewModelLikeGetValueBooleanR_drawableIcArticleDetailLikeSelectedR_drawableIcArticleDetailLike = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvLike.getContext(), viewModelLikeGetValueBoolean ? R.drawable.ic_article_detail_like_selected : R.drawable.ic_article_detail_like);
            }

            // Mask 0x1c combines the loadState bit with the view-model and full-refresh bits; the
            // result feeds only the shimmer container's visibility.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.loadState
                    viewModelLoadState = null;
                if (viewModel != null) {
                    // read viewModel.loadState
                    viewModelLoadState = viewModel.getLoadState();
                }
                updateLiveDataRegistration(2, viewModelLoadState);


                    // read viewModel.loadState.getValue()
                    viewModelLoadStateGetValue = null;
                if (viewModelLoadState != null) {
                    // read viewModel.loadState.getValue()
                    viewModelLoadStateGetValue = viewModelLoadState.getValue();
                }


                // A null page state counts as not loading, so the shimmer ends up GONE.
                if (viewModelLoadStateGetValue != null) {
                    // read viewModel.loadState.isLoading()
                    viewModelLoadStateIsLoading = viewModelLoadStateGetValue.isLoading();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelLoadStateIsLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.loadState.isLoading() ? View.VISIBLE : View.GONE
                viewModelLoadStateIsLoadingViewVISIBLEViewGONE = viewModelLoadStateIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Views are written after all values are computed, each under the same mask that computed
        // its value, so an unchanged input leaves its view alone.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.llShimmer.setVisibility(viewModelLoadStateIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvDislike, tvDislikeAndroidDrawableTopTvDislikeAndroidContextContextGetResourcesViewModelDislikeGetValueBooleanR_drawableIcArticleDetailDislikeSelectedR_drawableIcArticleDetailDislike);
        }
        // Only bit 0x10 attaches the listeners, so a new view model reuses them; they read
        // mViewModel when tapped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvDislike.setOnClickListener(mCallback8);
            this.tvLike.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvLike, tvLikeAndroidDrawableTopTvLikeAndroidContextContextGetResourcesViewModelLikeGetValueBooleanR_drawableIcArticleDetailLikeSelectedR_drawableIcArticleDetailLike);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selvavia.shell.home.article.viewmodel.ArticleDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Unknown source ids fall through and do nothing.
        switch(sourceId) {
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, a tap is ignored; the view model is read into a local
                // first so the null check and the call see the same object.
                if (viewModelJavaLangObjectNull) {



                    viewModel.disLikeArticle();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.likeArticle();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
