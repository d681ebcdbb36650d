/*
 * Binds a game detail layout of 42 views to a GameDetailViewModel. Eight LiveData values from the
 * view model drive the visibility, colors, drawables and text of the bound views, and four views
 * forward clicks to view model actions. All pending work is kept in one dirty bitmask. Bits 0x1 to
 * 0x80 stand for the eight observed LiveData fields, 0x100 for the view model itself and 0x200 for
 * a full refresh. Setters and change callbacks only raise bits and request a rebind;
 * executeBindings later takes and clears the mask under the lock, recomputes only the affected
 * expressions, re-registers the LiveData observers and writes the views. Clicks come back through
 * _internalCallbackOnClick with the numeric source id each listener was built with.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavia.shell.R;

/**
 * Implements ClickCallback so that every ViewClickListener created in the constructor can route
 * its click back to this binding, keyed by the int it was constructed with.
 */
public class FragmentGameDetailV2BindingImpl extends FragmentGameDetailV2Binding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    /**
     * No layouts are pulled in through binding includes here, so this stays null and mapBindings
     * receives null for it.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. Slots 16 to 41 are filled this way, while slots 0 to 15 are found
     * through binding tags on the views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 16 is not used as a plain view: the constructor wraps it in the included error
        // layout binding when it is present.
        sViewsWithIds.put(R.id.error_container, 16);
        sViewsWithIds.put(R.id.app_bar, 17);
        sViewsWithIds.put(R.id.ll_space, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.iv_icon, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.tv_developer, 22);
        sViewsWithIds.put(R.id.cv_ratting, 23);
        sViewsWithIds.put(R.id.tv_score, 24);
        sViewsWithIds.put(R.id.rating_bar, 25);
        sViewsWithIds.put(R.id.rating_container, 26);
        sViewsWithIds.put(R.id.barrier2, 27);
        sViewsWithIds.put(R.id.tv_hot_index, 28);
        sViewsWithIds.put(R.id.tv_hot_rank, 29);
        sViewsWithIds.put(R.id.barrier3, 30);
        sViewsWithIds.put(R.id.hcv_tag_container, 31);
        sViewsWithIds.put(R.id.ll_tag_container, 32);
        sViewsWithIds.put(R.id.tv_major_events, 33);
        sViewsWithIds.put(R.id.tv_toolbar_title, 34);
        sViewsWithIds.put(R.id.lav_download_center, 35);
        sViewsWithIds.put(R.id.v_dot, 36);
        sViewsWithIds.put(R.id.tab_layout, 37);
        sViewsWithIds.put(R.id.view_pager, 38);
        sViewsWithIds.put(R.id.v_line, 39);
        sViewsWithIds.put(R.id.rl_download_container, 40);
        sViewsWithIds.put(R.id.pv_download, 41);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 13 has no id but carries a binding. Its visibility follows the toolbar avatar flag and
     * uses INVISIBLE rather than GONE when hidden, so it keeps its layout space.
     */
    @NonNull
    private final android.view.View mboundView13;
    /**
     * Slot 4 has no id either. It is shown when the game has a video or, failing that, a cover;
     * otherwise it is GONE.
     */
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * These callback objects are fixed for the life of the binding and are attached to their views
     * only when a pass sees the 0x200 bit. Their source ids are 3 for the back arrow, 1 for the
     * comment container, 2 for the major event container and 4 for the comment icon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * This is the public entry used with an inflated root. mapBindings walks the hierarchy once
     * and collects 42 views into an array, placing the id-only views at the slots given by
     * sViewsWithIds.
     */
    public FragmentGameDetailV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the count of observed fields and the typed views to the base binding, then clears the
     * binding tags on the views that carry expressions. It creates the click forwarders and
     * finally calls invalidateAll, so the first executeBindings writes every view and attaches the
     * listeners. mDirtyFlags starts with every bit set, but invalidateAll replaces that value with
     * 0x200.
     */
    private FragmentGameDetailV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local LiveData field ids, 0 to 7, that onFieldChange and
        // updateLiveDataRegistration use. Slot 16 is optional: when the error container is absent,
        // the included binding passed up is null.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[23]
            , bindings[16] != null ? com.selvavia.shell.databinding.PieceListErrorAlBinding.bind((android.view.View) bindings[16]) : null
            , (android.widget.HorizontalScrollView) bindings[31]
            , (com.lg.common.widget.GameIconView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.lg.common.widget.GameIconView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.lg.common.widget.TagContainerLinearLayout) bindings[32]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[2]
            , (com.selvavia.core.widget.ProgressView) bindings[41]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[37]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.selvavia.core.widget.tag.HotTagTextView) bindings[28]
            , (com.selvavia.core.widget.tag.RankTagTextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (com.selvavia.core.widget.OneTimeMarqueeTextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[39]
            , (androidx.viewpager2.widget.ViewPager2) bindings[38]
            );
        // The views in slots 0 to 15 were located through their binding tags. Clearing those tags
        // leaves each view's tag free for other code.
        this.clDownloadCenter.setTag(null);
        this.clRoot.setTag(null);
        this.clShare.setTag(null);
        this.commentContainer.setTag(null);
        this.icToolbarAvatar.setTag(null);
        this.ivComment.setTag(null);
        this.ivLeft.setTag(null);
        this.llDownloadContainer.setTag(null);
        this.llMajorEventContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.playerView.setTag(null);
        this.sivCover.setTag(null);
        this.toolBar.setTag(null);
        this.tvEventContent.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback38 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 3);
        mCallback40 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 1);
        mCallback39 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 2);
        mCallback37 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 4);
        // Forces a first full pass. Without it, no view would receive its initial values or its
        // click listener.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in. This drops no work, because every 0x3xx mask tested
     * in executeBindings contains 0x200, so each expression is recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any field change, view model swap or full refresh is still
        // waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17, the view model, is accepted. Any other id returns false, so the caller
     * learns that this layout has no such variable. A value of the wrong type for id 17 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsMajorEventHighlight((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsToolbarAvatarShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasCover((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowBlackArrow((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadFailure((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelMajorEventContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelMajorEventVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler raises its field's bit only when fieldId is 0, which stands for a change of the
     * whole value, and then returns true to report that the binding is dirty. Any other fieldId
     * leaves the mask unchanged and returns false.
     */
    private boolean onChangeViewModelIsMajorEventHighlight(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsMajorEventHighlight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x2, which only the toolbar avatar block and its view writes test.
     */
    private boolean onChangeViewModelIsToolbarAvatarShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsToolbarAvatarShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x4. The hasCover value feeds both the cover view and the combined video-or-cover
     * expression, so 0x4 also appears in the 0x314 masks.
     */
    private boolean onChangeViewModelHasCover(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasCover, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8. The source is a MediatorLiveData, but it is registered and observed in the
     * same way as the plain LiveData fields.
     */
    private boolean onChangeViewModelIsShowBlackArrow(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelIsShowBlackArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x10, which drives the player view and the combined video-or-cover expression.
     */
    private boolean onChangeViewModelHasVideo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x20, which the load failure block tests.
     */
    private boolean onChangeViewModelLoadFailure(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoadFailure, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x40, which only the event text write tests.
     */
    private boolean onChangeViewModelMajorEventContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelMajorEventContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x80, which controls the event container's visibility.
     */
    private boolean onChangeViewModelMajorEventVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMajorEventVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask under the same lock the setters use means a change that arrives
        // mid-pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so the whole pass works on one model even if setViewModel runs at
        // the same time.
        com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
        // Locals start at false, null or 0. When the view model or a LiveData is null, the blocks
        // below leave them at those defaults, so every flag acts as false and each view gets its
        // false-branch value.
        int viewModelIsToolbarAvatarShowViewVISIBLEViewGONE = 0;
        int viewModelIsToolbarAvatarShowViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsMajorEventHighlight = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMajorEventContent = null;
        java.lang.String viewModelMajorEventContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasCover = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasVideo = null;
        boolean viewModelIsMajorEventHighlightGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsToolbarAvatarShow = null;
        int viewModelIsMajorEventHighlightTvEventContentAndroidColorBlackj = 0;
        boolean viewModelHasCoverGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadFailure = null;
        int viewModelIsToolbarAvatarShowTClColorWhiteInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMajorEventVisible = null;
        int booleanGoneVisible = 0;
        boolean viewModelHasVideoBooleanTrue = false;
        boolean viewModelLoadFailureGetValue = false;
        android.graphics.drawable.Drawable viewModelIsShowBlackArrowViewIvLeftContextGetDrawableColorWhiteArrowDrawableExtraViewIvLeftContextGetDrawableDrawableIcBackArrow = null;
        boolean viewModelIsToolbarAvatarShowBooleanTrue = false;
        int viewModelHasCoverVISIBLEViewGONE = 0;
        int viewModelMajorEventVisibleVISIBLEViewGONE = 0;
        int viewModelHasCoverCoverVISIBLEViewGONECoverVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowBlackArrow = null;
        boolean viewModelHasVideoGetValue = false;
        int viewModelHasVideoExtraVISIBLE = 0;
        boolean viewModelIsShowBlackArrowGetValue = false;
        boolean viewModelMajorEventVisibleGetValue = false;

        // 0x3ff covers all ten source bits. The first phase is skipped only when none of them is
        // set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 combines the highlight field bit 0x1 with the view model bit 0x100 and
            // the full-refresh bit 0x200. Each later block follows the same pattern with its own
            // field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMajorEventHighlight()
                        viewModelIsMajorEventHighlight = viewModel.isMajorEventHighlight();
                    }
                    // When there is no view model, passing null here removes the observer for
                    // field 0.
                    updateLiveDataRegistration(0, viewModelIsMajorEventHighlight);


                    if (viewModelIsMajorEventHighlight != null) {
                        // read viewModel.isMajorEventHighlight().getValue()
                        viewModelIsMajorEventHighlightGetValue = safeUnbox(viewModelIsMajorEventHighlight.getValue());
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsMajorEventHighlightGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isMajorEventHighlight().getValue() ? @color/themeText : @color/normal_text_color_black2
                    viewModelIsMajorEventHighlightTvEventContentAndroidColorBlackj = viewModelIsMajorEventHighlightGetValue ? getColorFromResource(tvEventContent, R.color.themeText) : getColorFromResource(tvEventContent, R.color.normal_text_color_black2);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isToolbarAvatarShow()
                        viewModelIsToolbarAvatarShow = viewModel.isToolbarAvatarShow();
                    }
                    updateLiveDataRegistration(1, viewModelIsToolbarAvatarShow);


                    if (viewModelIsToolbarAvatarShow != null) {
                        // read viewModel.isToolbarAvatarShow().getValue()
                        viewModelIsToolbarAvatarShowBooleanTrue = safeUnbox(viewModelIsToolbarAvatarShow.getValue());
                    }
                // When true, the download center, share button and toolbar avatar become VISIBLE,
                // view 13 becomes VISIBLE and the toolbar background is white. When false, the
                // first three go GONE, view 13 goes INVISIBLE and the toolbar background uses
                // white_alpha_0.
                if((dirtyFlags & 0x302L) != 0) {
                    if(viewModelIsToolbarAvatarShowBooleanTrue) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.isToolbarAvatarShow().getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsToolbarAvatarShowViewVISIBLEViewINVISIBLE = ((viewModelIsToolbarAvatarShowBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.isToolbarAvatarShow().getValue() ? View.VISIBLE : View.GONE
                    viewModelIsToolbarAvatarShowViewVISIBLEViewGONE = ((viewModelIsToolbarAvatarShowBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isToolbarAvatarShow().getValue() ? @color/white : @color/white_alpha_0
                    viewModelIsToolbarAvatarShowTClColorWhiteInt0 = viewModelIsToolbarAvatarShowBooleanTrue ? getColorFromResource(toolBar, R.color.white) : getColorFromResource(toolBar, R.color.white_alpha_0);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasCover()
                        viewModelHasCover = viewModel.getHasCover();
                    }
                    updateLiveDataRegistration(2, viewModelHasCover);


                    if (viewModelHasCover != null) {
                        // read viewModel.getHasCover().getValue()
                        viewModelHasCoverGetValue = safeUnbox(viewModelHasCover.getValue());
                    }
                // The cover image is VISIBLE only when hasCover is true; otherwise it is GONE.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelHasCoverGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.getHasCover().getValue() ? View.VISIBLE : View.GONE
                    viewModelHasCoverCoverVISIBLEViewGONECoverVISIBLE = ((viewModelHasCoverGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowBlackArrow()
                        viewModelIsShowBlackArrow = viewModel.isShowBlackArrow();
                    }
                    updateLiveDataRegistration(3, viewModelIsShowBlackArrow);


                    if (viewModelIsShowBlackArrow != null) {
                        // read viewModel.isShowBlackArrow().getValue()
                        viewModelIsShowBlackArrowGetValue = safeUnbox(viewModelIsShowBlackArrow.getValue());
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    // True selects ic_back_arrow and false selects ic_back_white_arrow. Both are
                    // loaded through AppCompatResources with the context of ivLeft.
                    if(viewModelIsShowBlackArrowGetValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isShowBlackArrow().getValue() ? @drawable/ic_back_arrow : @drawable/ic_back_white_arrow
                    viewModelIsShowBlackArrowViewIvLeftContextGetDrawableColorWhiteArrowDrawableExtraViewIvLeftContextGetDrawableDrawableIcBackArrow = viewModelIsShowBlackArrowGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLeft.getContext(), R.drawable.ic_back_arrow) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLeft.getContext(), R.drawable.ic_back_white_arrow);
            }
            // Mask 0x314 includes the cover bit 0x4 as well as 0x10, because the combined
            // video-or-cover expression needs hasVideo whenever either value changes.
            if ((dirtyFlags & 0x314L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasVideo()
                        viewModelHasVideo = viewModel.getHasVideo();
                    }
                    updateLiveDataRegistration(4, viewModelHasVideo);


                    if (viewModelHasVideo != null) {
                        // read viewModel.getHasVideo().getValue()
                        viewModelHasVideoGetValue = safeUnbox(viewModelHasVideo.getValue());
                    }
                // 0x310 leaves out the cover bit, because the player view depends on hasVideo
                // alone.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelHasVideoGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // When hasVideo is false, this sets 0x100000. That bit tells the block after the
                // first phase that hasCover must also be read for the combined expression.
                if((dirtyFlags & 0x314L) != 0) {
                    if(viewModelHasVideoGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                        // read viewModel.getHasVideo().getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                        viewModelHasVideoExtraVISIBLE = ((viewModelHasVideoGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadFailure()
                        viewModelLoadFailure = viewModel.getLoadFailure();
                    }
                    updateLiveDataRegistration(5, viewModelLoadFailure);


                    if (viewModelLoadFailure != null) {
                        // read viewModel.getLoadFailure().getValue()
                        viewModelLoadFailureGetValue = safeUnbox(viewModelLoadFailure.getValue());
                    }
                // The mapping is inverted: true hides the root content and the download bar
                // (GONE), and false shows them.
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelLoadFailureGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read viewModel.getLoadFailure().getValue() ? android.view.View.GONE : android.view.View.VISIBLE
                    booleanGoneVisible = ((viewModelLoadFailureGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMajorEventContent()
                        viewModelMajorEventContent = viewModel.getMajorEventContent();
                    }
                    updateLiveDataRegistration(6, viewModelMajorEventContent);


                    // The string is passed through as-is and may be null; unlike the Boolean
                    // fields, it is not unboxed or defaulted.
                    if (viewModelMajorEventContent != null) {
                        // read viewModel.getMajorEventContent().getValue()
                        viewModelMajorEventContentGetValue = viewModelMajorEventContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMajorEventVisible()
                        viewModelMajorEventVisible = viewModel.getMajorEventVisible();
                    }
                    updateLiveDataRegistration(7, viewModelMajorEventVisible);


                    if (viewModelMajorEventVisible != null) {
                        // read viewModel.getMajorEventVisible().getValue()
                        viewModelMajorEventVisibleGetValue = safeUnbox(viewModelMajorEventVisible.getValue());
                    }
                // The event container is VISIBLE only when majorEventVisible is true; otherwise it
                // is GONE.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelMajorEventVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.getMajorEventVisible().getValue() ? View.VISIBLE : View.GONE
                    viewModelMajorEventVisibleVISIBLEViewGONE = ((viewModelMajorEventVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when hasVideo was false in this pass. If only hasVideo changed (snapshot
        // 0x10), the hasCover block above was skipped, since 0x10 & 0x304 is 0. In that case
        // hasCover is read and its observer is registered here; otherwise this repeats the earlier
        // read.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHasCover()
                    viewModelHasCover = viewModel.getHasCover();
                }
                updateLiveDataRegistration(2, viewModelHasCover);


                if (viewModelHasCover != null) {
                    // read viewModel.getHasCover().getValue()
                    viewModelHasCoverGetValue = safeUnbox(viewModelHasCover.getValue());
                }
            if((dirtyFlags & 0x304L) != 0) {
                if(viewModelHasCoverGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A video makes the combined flag true outright; without a video, it follows hasCover. For
        // example, with hasVideo false and hasCover true, the flag is true, so slot 4 and the
        // cover are VISIBLE and the player is GONE. With both false, slot 4 is GONE.
        if ((dirtyFlags & 0x314L) != 0) {
                // read viewModel.getHasVideo().getValue() ? true : viewModel.getHasCover().getValue()
                viewModelHasVideoBooleanTrue = ((viewModelHasVideoGetValue) ? (true) : (viewModelHasCoverGetValue));
            if((dirtyFlags & 0x314L) != 0) {
                if(viewModelHasVideoBooleanTrue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read viewModelHasVideoBooleanTrue ? View.VISIBLE : View.GONE
                viewModelHasCoverVISIBLEViewGONE = ((viewModelHasVideoBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Second phase: each view is written only when a bit it depends on is in the snapshot,
        // using the values computed above.
        if ((dirtyFlags & 0x302L) != 0) {

            this.clDownloadCenter.setVisibility(viewModelIsToolbarAvatarShowViewVISIBLEViewGONE);
            this.clShare.setVisibility(viewModelIsToolbarAvatarShowViewVISIBLEViewGONE);
            this.icToolbarAvatar.setVisibility(viewModelIsToolbarAvatarShowViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(viewModelIsToolbarAvatarShowViewVISIBLEViewINVISIBLE);
            // The chosen color is wrapped in a ColorDrawable by convertColorToDrawable and set as
            // the toolbar background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolBar, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsToolbarAvatarShowTClColorWhiteInt0));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.clRoot.setVisibility(booleanGoneVisible);
            this.llDownloadContainer.setVisibility(booleanGoneVisible);
        }
        // Listeners are attached only on a full refresh, which the constructor guarantees. A view
        // model swap does not need to reattach them, because each callback reads mViewModel at
        // click time.
        if ((dirtyFlags & 0x200L) != 0) {

            this.commentContainer.setOnClickListener(mCallback40);
            this.ivComment.setOnClickListener(mCallback37);
            this.ivLeft.setOnClickListener(mCallback38);
            this.llMajorEventContainer.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLeft, viewModelIsShowBlackArrowViewIvLeftContextGetDrawableColorWhiteArrowDrawableExtraViewIvLeftContextGetDrawableDrawableIcBackArrow);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.llMajorEventContainer.setVisibility(viewModelMajorEventVisibleVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x314L) != 0) {

            this.mboundView4.setVisibility(viewModelHasCoverVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.playerView.setVisibility(viewModelHasVideoExtraVISIBLE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.sivCover.setVisibility(viewModelHasCoverCoverVISIBLEViewGONECoverVISIBLE);
        }
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventContent, viewModelMajorEventContentGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.tvEventContent.setTextColor(viewModelIsMajorEventHighlightTvEventContentAndroidColorBlackj);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id each ViewClickListener was built with: 1 opens the comments list, 2
        // shows the major event dialog, 3 calls goBack and 4 calls comment. Each case copies
        // mViewModel into a local once, so the null check and the call see the same model. With no
        // model, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toCommentsListPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showGameMajorEventDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.goBack()
                // viewModel
                com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.goBack();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel.comment("评论")
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.selvavia.shell.gamedetail.viewmodel.GameDetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The fixed literal is passed to comment unchanged.
                    viewModel.comment("评论");
                }
                break;
            }
        }
    }
}
