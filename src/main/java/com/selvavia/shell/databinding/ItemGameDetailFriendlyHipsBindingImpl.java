/*
 * Concrete binding for item_game_detail_friendly_hips that turns clicks on the view-all text into
 * a call on the listener. Setting listener or game stores the value, raises a dirty bit and asks
 * for a rebind. executeBindings acts only on the bit set by invalidateAll, so the click handler is
 * attached once and is not set again on each variable change. The handler reads mListener and
 * mGame at click time, so the newest values are used even before a rebind runs.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.analytics.click.ViewClickListener;

public class ItemGameDetailFriendlyHipsBindingImpl extends ItemGameDetailFriendlyHipsBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the name and content views binding slots 2 and 3; the root and the view-all text
        // fill slots 0 and 1 without an ID entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reminder_name, 2);
        sViewsWithIds.put(R.id.tv_reminder_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemGameDetailFriendlyHipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGameDetailFriendlyHipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selvavia.core.widget.NonScrollingTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReminderViewAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // These IDs match the ones setListener and setGame pass to notifyPropertyChanged. Any
        // other ID returns false, so the caller knows the variable is not in this layout.
        if (6 == variableId) {
            setListener((com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter.GameDetailClickListener) variable);
        }
        else if (5 == variableId) {
            setGame((com.selvavia.shell.data.Game) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter.GameDetailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks the listener as changed. Since executeBindings checks only 0x4, this bit is
            // just cleared on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setGame(@Nullable com.selvavia.shell.data.Game Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter.GameDetailClickListener listener = mListener;
        // game
        com.selvavia.shell.data.Game game = mGame;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener turns the click into a no-op; game may still be null and is passed on
        // unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.showGameMoreDialogWithReminder(game);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This bit is set only by invalidateAll, so the click listener is attached on the first
        // bind and on full invalidations, never on a lone setGame or setListener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvReminderViewAll.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): game
        flag 2 (0x4L): null
    flag mapping end*/
}
