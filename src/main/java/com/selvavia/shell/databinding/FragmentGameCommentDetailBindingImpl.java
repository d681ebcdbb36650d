/*
 * Pushes a view model's comment and date LiveData into the views and forwards an ivLeft click back
 * as refreshVoteState. A new view model or a LiveData emission sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits and reruns only the
 * groups they select. While reading, it registers observers on the comment LiveData in slot 0 and
 * the date LiveData in slot 1.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.generated.callback.ViewClickCallback;

public class FragmentGameCommentDetailBindingImpl extends FragmentGameCommentDetailBinding implements ViewClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.tv_toolbar_title, 9);
        sViewsWithIds.put(2131362856, 10);
        sViewsWithIds.put(R.id.iv_phone, 11);
        sViewsWithIds.put(R.id.tv_base_line, 12);
        sViewsWithIds.put(R.id.cb_vote, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One shared click listener, built in the constructor. executeBindings attaches it to ivLeft
     * only when bit 0x8 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public FragmentGameCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts array slots to the typed views. The field count of 2 matches the two LiveData
     * registrations, ids 0 and 1, made in executeBindings. The listener is built before
     * invalidateAll so that the first pass can attach it.
     */
    private FragmentGameCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (com.lg.common.widget.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.ivAvatar.setTag(null);
        this.ivLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBar.setTag(null);
        this.tvComment.setTag(null);
        this.tvDate.setTag(null);
        this.tvPhone.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, replacing the initial -1, yet this triggers every group. The
                // masks 0xd and 0xe and the listener check all include 0x8.
                mDirtyFlags = 8L;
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
        // Only variable id 6 is recognised and routed to setViewModel. Any other id leaves state
        // untouched and returns false.
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.selvavia.shell.gamedetail.GameCommentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavia.shell.gamedetail.GameCommentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new view model rereads comment and date
            // and moves both observers onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.selvavia.shell.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for the comment, 1
        // for the date. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelComment((androidx.lifecycle.LiveData<com.selvavia.shell.data.GameComment>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelComment(androidx.lifecycle.LiveData<com.selvavia.shell.data.GameComment> ViewModelComment, int fieldId) {
        // Only a whole-object change, BR._all, marks the comment bit. Any other field id returns
        // false and dirties nothing.
        if (fieldId == com.selvavia.shell.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Same rule as for the comment, but it sets 0x2, so only the date group reruns.
        if (fieldId == com.selvavia.shell.BR._all) {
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
        // Copying and zeroing the flags under the lock means changes that arrive while views
        // update set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.selvavia.shell.data.GameComment> ViewModelComment = null;
        java.lang.String ViewModelDateGetValue = null;
        int starGetValueInt0 = 0;
        com.selvavia.shell.data.GameComment ViewModelCommentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelDate = null;
        com.selvavia.shell.data.GameComment.DeviceInfo ViewModelCommentGetValueGetDevice = null;
        java.lang.String userIcon = null;
        com.selvavia.shell.gamedetail.GameCommentDetailViewModel viewModel = mViewModel;
        java.lang.String phoneModel = null;
        java.lang.String userName = null;
        int viewModelDateGetValueViewVISIBLEViewGONEJavaLangStringViewModelDateGetValueEmpty = 0;
        java.lang.String commentContent = null;
        java.lang.Integer star = null;
        boolean viewModelDateGetValueEmpty = false;
        com.selvavia.shell.data.GameComment.UserInfo userInfo = null;

        // Example: a comment emission sets only 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xe is zero,
        // so the avatar, rating and texts update while the date view is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.comment
                        ViewModelComment = viewModel.getComment();
                    }
                // Runs even when the view model is null, so slot 0 follows the current comment
                // LiveData or none.
                updateLiveDataRegistration(0, ViewModelComment);


                    if (ViewModelComment != null) {
                        // read viewModel.comment.getValue()
                        ViewModelCommentGetValue = ViewModelComment.getValue();
                    }


                    // Each derived field stays null when any link of the comment, user or device
                    // chain is null, and the views are then set from those nulls.
                    if (ViewModelCommentGetValue != null) {
                        // read viewModel.comment.getValue().getDevice()
                        ViewModelCommentGetValueGetDevice = ViewModelCommentGetValue.getDevice();
                        // read viewModel.comment.getValue().getContent()
                        commentContent = ViewModelCommentGetValue.getContent();
                        // read viewModel.comment.getValue().getStar()
                        star = ViewModelCommentGetValue.getStar();
                        // read viewModel.comment.getValue().getUser()
                        userInfo = ViewModelCommentGetValue.getUser();
                    }


                    // Phone model is read here. Just below, a null star unboxes to 0 through
                    // safeUnbox, so the rating bar gets 0 instead of throwing.
                    if (ViewModelCommentGetValueGetDevice != null) {
                        // read viewModel.comment.getValue().getDevice().getModel()
                        phoneModel = ViewModelCommentGetValueGetDevice.getModel();
                    }
                    // read viewModel.comment.getValue().getStar().intValue()
                    starGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(star);
                    if (userInfo != null) {
                        // read viewModel.comment.getValue().getUser().getIcon()
                        userIcon = userInfo.getIcon();
                        // read viewModel.comment.getValue().getUser().getName()
                        userName = userInfo.getName();
                    }
            }
            // Date example: null or "" makes TextUtils.isEmpty true, so tvDate gets GONE. Any
            // non-empty text, such as "5 min", gets VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.date
                        ViewModelDate = viewModel.getTimeDiff();
                    }
                // Slot 1 observes the LiveData returned by getTimeDiff, which is the source of the
                // date text.
                updateLiveDataRegistration(1, ViewModelDate);


                    if (ViewModelDate != null) {
                        // read viewModel.date.getValue()
                        ViewModelDateGetValue = ViewModelDate.getValue();
                    }


                    // read viewModel.date.getValue().empty
                    viewModelDateGetValueEmpty = android.text.TextUtils.isEmpty(ViewModelDateGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDateGetValueEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.date.getValue().empty ? View.GONE : View.VISIBLE
                    viewModelDateGetValueViewVISIBLEViewGONEJavaLangStringViewModelDateGetValueEmpty = ((viewModelDateGetValueEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes userIcon, null when the comment or its user is missing, and a fixed integer
            // argument to ImageLoader.loadImage.
            com.selvavia.core.common.ImageLoader.loadImage(this.ivAvatar, userIcon, 2131231057);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, starGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, commentContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, phoneModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userName);
        }
        // Only invalidateAll or the initial -1 supplies 0x8, so view model and LiveData updates
        // never reattach the listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivLeft.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text and visibility come from one read of the date value, so they cannot disagree
            // within a pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, ViewModelDateGetValue);
            this.tvDate.setVisibility(viewModelDateGetValueViewVISIBLEViewGONEJavaLangStringViewModelDateGetValueEmpty);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.selvavia.shell.gamedetail.GameCommentDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refreshVoteState();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.comment
        flag 1 (0x2L): viewModel.date
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.date.getValue().empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.date.getValue().empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
