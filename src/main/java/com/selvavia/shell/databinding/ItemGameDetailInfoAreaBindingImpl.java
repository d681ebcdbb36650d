/*
 * Binds the game info area layout by mapping the inflated views into the base class's fields,
 * tracking which bindable variables changed in a set of dirty bits, and applying pending work in
 * executeBindings. Only the first binding pass touches views, installing a click handler on the
 * view-all text; changes to the game or listener only mark bits and request a rebind.
 * _internalCallbackOnClick reads the current game and listener at click time, so later setGame or
 * setListener calls take effect without rebinding the handler.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavia.core.widget.NonScrollingTextView;
import com.selvavia.shell.R;
import com.selvavia.shell.analytics.click.ViewClickListener;
import com.selvavia.shell.data.Game;
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter;

/**
 * Implements ViewClickListener.ClickCallback so that clicks arrive in _internalCallbackOnClick instead
 * of going through a separate listener object.
 */
public class ItemGameDetailInfoAreaBindingImpl extends ItemGameDetailInfoAreaBinding implements ViewClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slot 0 is the root; slot 1, the view-all
        // text, has no entry here, and its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recent_updates_title, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_update_content, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback5;

    // bit 0x1: listener, bit 0x2: game, bit 0x4: initial binding
    private long mDirtyFlags;

    public ItemGameDetailInfoAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array (indices 0 to 5) from the hierarchy, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGameDetailInfoAreaBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (NonScrollingTextView) bindings[5]
            , (TextView) bindings[3]
            );
        // All bits set, so the binding counts as pending until invalidateAll below narrows it to
        // the initial-binding bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecentUpdatesViewAll.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback5 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so after construction only 0x4 remains and the first
        // executeBindings installs the click listener.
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

    /**
     * Variable ID 6 routes to setListener and 5 to setGame, and any other ID returns false. An
     * object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((GameDetailSubDetailAdapter.GameDetailClickListener) variable);
        }
        else if (5 == variableId) {
            setGame((Game) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable Game Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 5, the same ID that setVariable maps to the game.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable GameDetailSubDetailAdapter.GameDetailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a field count of 0, so no observable fields are registered and there
        // is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running concurrently either lands
        // in this pass or leaves its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial-binding bit does work here. For example, a lone setGame call leaves
        // dirtyFlags at 0x2, and this pass changes no view.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvRecentUpdatesViewAll.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Fields are read at click time. A null game is still passed to the listener, while a null
        // listener makes the click do nothing.
        Game listenerGame = mGame;
        boolean listenerGameJavaLangObjectNull = false;
        GameDetailSubDetailAdapter.GameDetailClickListener listener = mListener;

        listenerGameJavaLangObjectNull = (listener) != (null);
        if (listenerGameJavaLangObjectNull) {
            listener.showGameUpdateInfoDialog(listenerGame);
        }
    }
}
