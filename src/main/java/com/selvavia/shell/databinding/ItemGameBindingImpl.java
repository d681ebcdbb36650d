/*
 * Data binding for a game list item: it maps the layout's views into an array, passes them to the
 * ItemGameBinding base, and redraws them from a Game whenever one is set. Shared state lives in
 * mDirtyFlags, guarded by synchronized(this). setGame and invalidateAll set bits and request a
 * rebind, while executeBindings takes and clears the bits and then pushes the game's icon, full
 * name and tags into the views. The subtitle and tag containers are shown only when the game has
 * at least one tag.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;

public class ItemGameBindingImpl extends ItemGameBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 5 to 11 are filled through this table,
     * and slots 0 to 4 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are tracked, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.selvavia.core.widget.ProgressView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[11]
            , (com.lg.common.widget.GameIconView) bindings[1]
            , (com.selvavia.shell.search.LinkEntryGroup) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.lg.common.widget.TagContainerLinearLayout) bindings[4]
            );
        // These views were located through their tags during mapping, and the tags are cleared
        // once mapping is done.
        this.gameIconIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.subDescContainer.setTag(null);
        this.tagContainer.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Forces a first bind, so until setGame is called the views show the state for a null
        // game.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just 0x2, which passes the 0x3 test in
                // executeBindings, so a full rebind runs even with no game set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for game here, the same id setGame passes to notifyPropertyChanged;
        // any other id returns false.
        if (2 == variableId) {
            setGame((com.selvavia.shell.data.Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null game is accepted: executeBindings then passes a null name to the text view and hides
     * both tag views, because null tags count as no tags.
     */
    public void setGame(@Nullable com.selvavia.shell.data.Game Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and field changes
        // never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that a setGame arriving during this pass
            // sets fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxGameTagsGetSizeEq0 = false;
        java.lang.String gameFullName = null;
        boolean gameTagsNull = false;
        com.selvavia.shell.data.Game game = mGame;
        java.util.ArrayList<com.selvavia.shell.data.Tag> gameTags = null;
        boolean tagContainerTagsGetSizeEq0 = false;
        int tagContainerTagsSize = 0;

        // 0x3 covers both the game bit and the invalidate bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.fullName
                    gameFullName = game.getFullName();
                    // read game.tags
                    gameTags = game.getTags();
                }


                // read game.tags == null
                gameTagsNull = (gameTags) == (null);
            // Bits 0x4 and 0x8 are set only in the local copy, choosing the branch below: 0x4 when
            // the tags list is non-null and 0x8 when it is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(gameTagsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Size is read only when tags are non-null; for example, an empty list gives size 0, so
        // tagContainerTagsGetSizeEq0 becomes true.
        if ((dirtyFlags & 0x4L) != 0) {

                if (gameTags != null) {
                    // read game.tags.size()
                    tagContainerTagsSize = gameTags.size();
                }


                // read game.tags.size() == 0
                tagContainerTagsGetSizeEq0 = (tagContainerTagsSize) == (0);
        }

        // Worked cases: null tags give true, an empty list gives true, and a list of three tags
        // gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                // true when the game has no tags
                androidxDatabindingViewDataBindingSafeUnboxGameTagsGetSizeEq0 = ((!gameTagsNull) ? tagContainerTagsGetSizeEq0 : true);
        }
            if ((dirtyFlags & 0x3L) != 0) {

                com.selvavia.binding.adapter.GameIconBinder.bind(this.gameIconIv, game);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, gameFullName);
                // Both containers are hidden together when there are no tags and shown together
                // when there is at least one.
                com.lg.common.utils.ViewVisibilityUtils.setVisible(this.subDescContainer, !androidxDatabindingViewDataBindingSafeUnboxGameTagsGetSizeEq0);
                com.lg.common.utils.ViewVisibilityUtils.setVisible(this.tagContainer, !androidxDatabindingViewDataBindingSafeUnboxGameTagsGetSizeEq0);
                com.selvavia.core.common.GameTagUtils.setTags(this.tagContainer, gameTags, (float) 10f);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
        flag 2 (0x4L): game.tags != null
        flag 3 (0x8L): game.tags == null
    flag mapping end*/
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; for example, download_btn
        // fills slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362507, 5);
        sViewsWithIds.put(2131362077, 6);
        sViewsWithIds.put(2131362761, 7);
        sViewsWithIds.put(2131362122, 8);
        sViewsWithIds.put(R.id.download_btn, 9);
        sViewsWithIds.put(2131362420, 10);
        sViewsWithIds.put(2131362257, 11);
    }
}
