/*
 * Data binding for the horizontal game card: it maps thirteen view slots, hands them to
 * ItemHorizontalCardGameBinding, and on each rebind writes the game's full name and shows or hides
 * the video player and its thumbnail. setGame and invalidateAll set bits in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings takes and clears those bits, reads
 * game.top.video, and makes both video views visible only when that string is non-empty. The other
 * card views are exposed but not updated here.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;

public class ItemHorizontalCardGameBindingImpl extends ItemHorizontalCardGameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 12 are filled by id through this table, and slots 0 to 3 are the views whose tags
     * the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHorizontalCardGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering indexes 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalCardGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from field order: for example, slot 1 is the player view and slot 2
        // the thumbnail, while nameTv is in slot 3.
        super(bindingComponent, root, 0
            , (com.lg.common.widget.RoundRectImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.selvavia.core.widget.ProgressView) bindings[8]
            , (com.lg.common.widget.GameIconView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.lg.common.widget.RoundRectImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Mapping tags are cleared on the root and on the three views that executeBindings writes
        // to.
        this.nameTv.setTag(null);
        this.playerView.setTag(null);
        this.videoTumbnail.setTag(null);
        setRootTag(root);
        // The first bind runs with no game, which hides the player and thumbnail, because a null
        // game yields a null video string and TextUtils.isEmpty treats that as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2, which is enough to pass the 0x3
                // test in executeBindings.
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
        // Variable id 2 is mapped to game here; any other id is rejected with false.
        if (2 == variableId) {
            setGame((com.selvavia.shell.data.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGame(@Nullable com.selvavia.shell.data.Game Game) {
        // mGame is written outside the lock; only the dirty bit is set inside it.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before binding lets a setGame made during this pass set new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String gameFullName = null;
        boolean gameTopVideoIsEmpty = false;
        com.selvavia.shell.data.Game.Top gameTop = null;
        java.lang.String gameTopVideo = null;
        com.selvavia.shell.data.Game game = mGame;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves gameTop and gameFullName null, so the chain below yields no
                // video and a null name.
                if (game != null) {
                    // read game.top
                    gameTop = game.getTop();
                    // read game.fullName
                    gameFullName = game.getFullName();
                }


                // A null top leads to the same outcome as a null or empty video string.
                if (gameTop != null) {
                    // read game.top.video
                    gameTopVideo = gameTop.getVideo();
                }


                // read android.text.TextUtils.isEmpty(game.top.video)
                gameTopVideoIsEmpty = android.text.TextUtils.isEmpty(gameTopVideo);
            // 0x4 and 0x8 record the non-empty and empty outcomes in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(gameTopVideoIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

            if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, gameFullName);
                // Worked case: a null or empty video string gives GONE for both the player and the
                // thumbnail, and any non-empty string gives VISIBLE to both.
                this.playerView.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(gameTopVideoIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
                this.videoTumbnail.setVisibility(((androidx.databinding.ViewDataBinding.safeUnbox(gameTopVideoIsEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
        flag 2 (0x4L): game.top.video is not empty
        flag 3 (0x8L): game.top.video is empty
    flag mapping end*/
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the bindings array; for example, download_btn
        // fills slot 8, and the bottom gradient and fill views fill slots 5 and 6.
        sViewsWithIds.put(2131361898, 4);
        sViewsWithIds.put(R.id.bottom_gradient_view, 5);
        sViewsWithIds.put(R.id.bottom_filled_view, 6);
        sViewsWithIds.put(2131362309, 7);
        sViewsWithIds.put(R.id.download_btn, 8);
        sViewsWithIds.put(2131362077, 9);
        sViewsWithIds.put(2131362845, 10);
        sViewsWithIds.put(2131362846, 11);
        sViewsWithIds.put(2131362778, 12);
    }
}
