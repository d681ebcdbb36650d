/*
 * Binds the comment screen's layout to a GameCommentViewModel and forwards its two clicks to that
 * model. The constructor maps 17 views into named fields, creates two click wrappers with ids 1
 * and 2, and calls invalidateAll to mark every binding dirty. setViewModel raises bit 0x1 and
 * requests a rebind. executeBindings then reads and clears the dirty bits under the lock. It picks
 * the toolbar title from whether the model's comment is null, and attaches the click listeners
 * only when bit 0x2 is set. No observables are watched, so the title refreshes only when the model
 * is replaced or all bindings are invalidated.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvavia.shell.R;

public class FragmentGameCommentBindingImpl extends FragmentGameCommentBinding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views with no binding expression to their slot in the bindings
        // array that the private constructor receives. Slots 4 to 16 are listed here. Slots 0 to 3
        // are taken by the root and the views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.v_line1, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_game_name, 8);
        sViewsWithIds.put(R.id.tv_star_tips, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.v_line2, 11);
        sViewsWithIds.put(R.id.tv_comment_rule1, 12);
        sViewsWithIds.put(R.id.tv_comment_rule3, 13);
        sViewsWithIds.put(R.id.v_line3, 14);
        sViewsWithIds.put(R.id.et_comment, 15);
        sViewsWithIds.put(R.id.tv_words_number, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * mCallback18 carries callback id 1 and is attached to mboundView2. mCallback19 carries id 2
     * and is attached to tvCommentRule2. Both pass clicks back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = -1L;

    // General Methods
    public FragmentGameCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots because the highest index in sViewsWithIds is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }


    /**
    * Called from each button's onClick.
    * @param callbackId id of the clicked callback
    * @param v the clicked view
    */
    @Override
    public final void _internalCallbackOnClick(int callbackId,android.view.View v) {
        // callbackId is the id each ViewClickListener was built with in the constructor. For
        // example, a tap on mboundView2 arrives as 1 and calls submitComment. A null view model
        // turns either click into a no-op, and any other id falls through and does nothing.
        switch(callbackId) {
            case 1:
                // viewModel.submitComment
                com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel mViewModelSubmitCommentAndroidViewViewOnClickListener
 =  mViewModel;
                if (mViewModelSubmitCommentAndroidViewViewOnClickListener != null) {

                    mViewModelSubmitCommentAndroidViewViewOnClickListener.submitComment();
                }
                break;
            case 2:
                // viewModel.viewCommentRule
                com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel mViewModelViewCommentRuleAndroidViewViewOnClickListener
 =  mViewModel;
                if (mViewModelViewCommentRuleAndroidViewViewOnClickListener != null) {

                    mViewModelViewCommentRuleAndroidViewViewOnClickListener.viewCommentRule();
                }
                break;
        }
        return;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that setViewModel and invalidateAll
        // use. A bit raised while this pass runs therefore stays set for the next pass instead of
        // being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel viewModel = mViewModel;
        java.lang.String viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentEmptyResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetString = null;

        // The mask 0x3 covers both the view-model bit 0x1 and the full-invalidate bit 0x2, so the
        // title is recomputed after either event.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.Object viewModelComment = null;
                if (viewModel != null) {
                    // read viewModel.comment
                    viewModelComment = viewModel.getComment();
                }


                // read viewModel.comment == null
                boolean viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentViewModelGetCommentViewModelAnyGetValueEmptyViewModelGetComment = (viewModelComment) == (null);
                if ((dirtyFlags & 0x3L) != 0) {
                    // The choice is made only on null: a null comment picks the make_comments
                    // string, and any non-null comment picks edit_comments. Both strings are read
                    // through tvToolbarTitle's resources.
                    if (viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentViewModelGetCommentViewModelAnyGetValueEmptyViewModelGetComment) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read viewModel.comment == null ? R.string.make_comments : R.string.edit_comments
                viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentEmptyResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetString = ((viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentViewModelGetCommentViewModelAnyGetValueEmptyViewModelGetComment) ? (tvToolbarTitle.getResources().getString(R.string.make_comments)) : (tvToolbarTitle.getResources().getString(R.string.edit_comments)));
            }
        // Only bit 0x2 attaches the listeners. That bit is set by invalidateAll, which the
        // constructor calls. setViewModel raises only 0x1, so swapping models does not reattach
        // them. They still reach the new model, because each click reads mViewModel at the moment
        // it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView2.setOnClickListener(mCallback18);
            this.tvCommentRule2.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, after setViewModel with a model whose getComment() returns null, the
            // flags are 0x1, and 0x1 & 0x3 is non-zero. The toolbar then shows the make_comments
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, viewModelCommentViewModelAnyGetValueEmptyViewModelGetCommentEmptyResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetStringViewModelIsEmptyR_string_make_commentsViewModelGetTvToolbarTitleResourcesGetString);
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
        // 17 is the variable id for the view model, the same id passed to notifyPropertyChanged.
        // Any other id returns false so the caller knows the value was not applied.
        if (17 == variableId) {
            setViewModel((com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel ViewModel) {
        // The field is written before the flag is raised under the lock. A pass that picks up 0x1
        // therefore reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change event can
        // mark bindings dirty.
        return false;
    }

    /**
     * bindings is indexed by slot, with the unbound views at 4 to 16 from sViewsWithIds. Clearing
     * the tags on the root and on the bound views removes the layout tags used to locate them
     * during mapping.
     */
    private FragmentGameCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (com.lg.common.widget.GameIconView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.selvavia.core.widget.CustomRatingBar) bindings[10]
            , (com.lg.common.widget.StatusBarView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        // views
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCommentRule2.setTag(null);
        this.tvToolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 2);
        mCallback18 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 1);
        // Ends construction with a full invalidate so the first pass attaches both listeners and
        // sets the title.
        invalidateAll();
    }

    /**
     * 刷新视图
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped. Nothing is lost, because
                // 0x2 alone passes the 0x3 mask that 0x1 would have triggered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
