/*
 * Fills the recently played item's views from a download entity. setDownloadEntity and
 * invalidateAll raise bits in mDirtyFlags and then request a rebind. executeBindings later takes
 * and clears those bits under the object's lock, and if any is set it binds the icon and writes
 * the entity's full name. The constructor maps the layout's views into a six-slot array and passes
 * them to the parent class. It then invalidates everything, so the first bind runs even before an
 * entity is set.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.shell.R;
import com.selvavia.ui.binding.DownloadIconBinder;

public class ItemHomeRecentlyPlayedGameBindingImpl extends ItemHomeRecentlyPlayedGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * This lists only the views found by id (slots 3 to 5). Slots 0 to 2 are read by the
     * constructor as the root, the icon and the name view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_bg, 3);
        sViewsWithIds.put(R.id.dot_view, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    public ItemHomeRecentlyPlayedGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array, one slot for each index 0 to 5 that is read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private ItemHomeRecentlyPlayedGameBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (GameIconView) bindings[3]
                , (GameIconView) bindings[1]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[5]
                );
        this.iconIv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        // Tags the root with this binding, after the three bound views have had their tags
        // cleared.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. This is harmless, because
                // executeBindings tests the mask 0x3, which covers bit 0x1 too.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Any other id returns false, so the caller knows the value was not
        // applied. A value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setDownloadEntity((com.selvavia.core.download.DownloadEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadEntity(@Nullable DownloadEntity DownloadEntity) {
        this.mDownloadEntity = DownloadEntity;
        synchronized(this) {
            // The field is written outside the lock. Bit 0x1, set under the lock, is what makes
            // the next executeBindings pass read it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step matters. A setter that runs during
            // binding then raises bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewbindingObservableFallbackString = null;
        com.selvavia.core.download.DownloadEntity downloadEntity = mDownloadEntity;
        // For example, after invalidateAll the flags are 2, and 2 & 3 = 2, so binding proceeds.
        // After setDownloadEntity alone they are 1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {





                // For a null entity the text stays null, so setText is called with null rather
                // than leaving a previous name in place.
                if (downloadEntity != null) {
                    // read downloadEntity.fullName
                    androidXDatabindingViewbindingObservableFallbackString = downloadEntity.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon binder receives the entity even when it is null.
            DownloadIconBinder.bindIcon(this.iconIv, downloadEntity);
            TextViewBindingAdapter.setText(this.nameTv, androidXDatabindingViewbindingObservableFallbackString);
        }
    }
}
