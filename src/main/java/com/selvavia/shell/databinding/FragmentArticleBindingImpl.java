/*
 * Applies an ArticleViewModel's page state to the article screen. Each of four areas (the empty
 * view, a failure panel, a loading panel and the refresh layout holding the list) is shown only
 * while its matching PageState test holds. The error button's click is routed to the model's
 * retry. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll, a new
 * page-state LiveData value and the two included empty layouts. executeBindings takes and clears
 * those bits under a lock and recomputes only what they cover, then runs the included bindings.
 * The page-state LiveData is observed as local field 1 and reported back through onFieldChange.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentArticleBindingImpl extends FragmentArticleBinding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    /**
     * Describes the layouts included by tag: each entry maps the index of a parent view to the
     * index where the included binding is stored, and 46 is the size of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // The include inside the view at index 1 is stored at bindings[9] (includeLayoutEmpty),
        // and the one inside index 3 at bindings[8] (includeRecyclerEmpty).
        sIncludes.setIncludes(1, 
            new String[] {"layout_article_empty"},
            new int[] {9},
            new int[] {com.selvavia.shell.R.layout.layout_article_empty});
        sIncludes.setIncludes(3, 
            new String[] {"layout_article_empty"},
            new int[] {8},
            new int[] {com.selvavia.shell.R.layout.layout_article_empty});
        // Maps view ids to binding indexes for views found by id; this fills indexes 7 and 10 to
        // 45, while 0 to 6, 8 and 9 come from tags and the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selvavia.shell.R.id.layout_title, 7);
        sViewsWithIds.put(com.selvavia.shell.R.id.fl_banner_container, 10);
        sViewsWithIds.put(com.selvavia.shell.R.id.group_banner, 11);
        sViewsWithIds.put(com.selvavia.shell.R.id.rv_articles, 12);
        sViewsWithIds.put(com.selvavia.shell.R.id.iv_error, 13);
        sViewsWithIds.put(com.selvavia.shell.R.id.tv_error, 14);
        sViewsWithIds.put(com.selvavia.shell.R.id.guideline, 15);
        sViewsWithIds.put(com.selvavia.shell.R.id.cl_shimmer_banner, 16);
        sViewsWithIds.put(com.selvavia.shell.R.id.view1, 17);
        sViewsWithIds.put(com.selvavia.shell.R.id.view2, 18);
        sViewsWithIds.put(com.selvavia.shell.R.id.v_line1, 19);
        sViewsWithIds.put(com.selvavia.shell.R.id.view3, 20);
        sViewsWithIds.put(com.selvavia.shell.R.id.view4, 21);
        sViewsWithIds.put(com.selvavia.shell.R.id.v_line2, 22);
        sViewsWithIds.put(com.selvavia.shell.R.id.view5, 23);
        sViewsWithIds.put(com.selvavia.shell.R.id.view6, 24);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_1, 25);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_2, 26);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_3, 27);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_4, 28);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_5, 29);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_6, 30);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image1_7, 31);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_1, 32);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_2, 33);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_3, 34);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_4, 35);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_5, 36);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_6, 37);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image2_7, 38);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_1, 39);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_2, 40);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_3, 41);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_4, 42);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_5, 43);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_6, 44);
        sViewsWithIds.put(com.selvavia.shell.R.id.view_image3_7, 45);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Container of the recycler empty-state include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Its visibility follows the failure test in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * Its visibility follows the loading test in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the root view once and fills a 46-slot array using sIncludes and
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields, matching ids 0 to 2 in onFieldChange; each slot is cast to its
        // field type, so a layout whose view at that index has another type fails here with
        // ClassCastException. layoutTitle is built by bind from the view at index 7, or is null if
        // that slot is empty.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.selvavia.shell.databinding.LayoutArticleEmptyBinding) bindings[9]
            , (com.selvavia.shell.databinding.LayoutArticleEmptyBinding) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , bindings[7] != null ? com.selvavia.shell.databinding.LayoutBottomTabPageTitleBinding.bind((android.view.View) bindings[7]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            );
        // Clears the binding tags on views that were located by tag.
        this.btnError.setTag(null);
        // Registers both included bindings as children of this one; hasPendingBindings and
        // executeBindings below also check and run them.
        setContainedBinding(this.includeLayoutEmpty);
        setContainedBinding(this.includeRecyclerEmpty);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshLayout.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier value, including the all-ones starting
                // value of mDirtyFlags. Because 0x10 lies inside the 0x1a mask in executeBindings,
                // a full refresh also recomputes the visibilities and reattaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own flags, so each is invalidated separately.
        includeRecyclerEmpty.invalidateAll();
        includeLayoutEmpty.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here; callers needing the
        // views updated at once must execute pending bindings themselves.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the same lock the setters use; the
            // included bindings are asked afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeRecyclerEmpty.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the property id that setViewModel also passes to notifyPropertyChanged. A value of
        // another type under this id throws ClassCastException at the cast, and any other id
        // returns false.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.home.article.viewmodel.ArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.home.article.viewmodel.ArticleViewModel ViewModel) {
        // The field is written before the bit is set; executeBindings reads mViewModel only after
        // taking the flags, so it sees this model or a later one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in the 0x1a mask, so the next pass re-reads pageState from the new
            // model and re-registers its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only with a lifecycle owner, so the owner is also passed to both
        // included bindings; without one, changes to the page state do not reach this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeRecyclerEmpty.setLifecycleOwner(lifecycleOwner);
        includeLayoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is the page-state LiveData, and 0 and 2 are the two empty-state bindings;
        // returning true tells the base class the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLayoutEmpty((com.selvavia.shell.databinding.LayoutArticleEmptyBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPageState((androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState>) object, fieldId);
            case 2 :
                return onChangeIncludeRecyclerEmpty((com.selvavia.shell.databinding.LayoutArticleEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLayoutEmpty(com.selvavia.shell.databinding.LayoutArticleEmptyBinding IncludeLayoutEmpty, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, sets bit 0x1. That bit lies
        // outside the 0x1a mask, so it leaves the visibilities as they are and only makes
        // hasPendingBindings report work.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPageState(androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> ViewModelPageState, int fieldId) {
        // A new LiveData value arrives with fieldId 0 and sets bit 0x2, which is inside the 0x1a
        // mask, so all four visibilities are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRecyclerEmpty(com.selvavia.shell.databinding.LayoutArticleEmptyBinding IncludeRecyclerEmpty, int fieldId) {
        // Same as for includeLayoutEmpty but with bit 0x4, which is also outside the 0x1a mask.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving during this
        // pass sets fresh bits that are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvavia.core.common.PageStateUi.PageState pageState = null;
        com.selvavia.shell.home.article.viewmodel.ArticleViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.selvavia.core.common.PageStateUi.PageState> viewModelPageState = null;
        boolean pageStateIsEmpty = false;
        boolean pageStateIsLoading = false;
        boolean pageStateIsFailure = false;
        boolean pageStateIsSuccessfully = false;
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        int failureVisibility = 0;
        int successVisibility = 0;

        // 0x1a combines full refresh (0x10), a new view model (0x8) and a new page-state value
        // (0x2). With a null view model, viewModelPageState stays null and pageState stays null,
        // so all four tests stay false and every area below is set GONE.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.getPageState();
                }
                // Registers the current LiveData as local field 1, so its updates reach
                // onChangeViewModelPageState; running this on each pass swaps out the LiveData of
                // a replaced model.
                updateLiveDataRegistration(1, viewModelPageState);


                if (viewModelPageState != null) {
                    // read viewModel.pageState.getValue()
                    pageState = viewModelPageState.getValue();
                }


                // The four tests are read independently; nothing here limits how many of them can
                // be true at once.
                if (pageState != null) {
                    pageStateIsEmpty = pageState.isEmpty();
                    pageStateIsLoading = pageState.isLoading();
                    pageStateIsFailure = pageState.isFailure();
                    pageStateIsSuccessfully = pageState.isSuccessfully();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                // Records each test's branch as a bit in the local copy of the flags; these bits
                // live only for this pass.
                if(pageStateIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(pageStateIsLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(pageStateIsFailure) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(pageStateIsSuccessfully) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: a loading state gives isLoading true and the other three false, so
                // loadingVisibility is VISIBLE and the other three values are GONE.
                emptyVisibility = pageStateIsEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
                loadingVisibility = pageStateIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                failureVisibility = pageStateIsFailure ? android.view.View.VISIBLE : android.view.View.GONE;
                successVisibility = pageStateIsSuccessfully ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

                // Attached only on a full refresh, because mCallback6 does not change after
                // construction.
                btnError.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The empty layout, the failure panel (mboundView4), the loading panel
                // (mboundView6) and the refresh layout each follow one of the four tests.
                this.includeLayoutEmpty.getRoot().setVisibility(emptyVisibility);
            this.mboundView4.setVisibility(failureVisibility);
            this.mboundView6.setVisibility(loadingVisibility);
            this.refreshLayout.setVisibility(successVisibility);
        }
        // The included bindings run last, on every pass, whichever bits were set.
        executeBindingsOn(includeRecyclerEmpty);
        executeBindingsOn(includeLayoutEmpty);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.selvavia.shell.home.article.viewmodel.ArticleViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not consulted; with no view model set, a click does nothing instead of
        // throwing.
        viewModelJavaLangObjectNull = ((viewModel) != (null));
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
