/*
 * Pushes a Topic's image into backgroundIv. setTopic stores the value and sets bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings later reads and clears the
 * bits under the same lock and, if either was set, passes the topic's image to the image binding
 * adapter. The player and thumbnail views are only located, never written.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;

public class ItemHorizontalCardTopicBindingImpl extends ItemHorizontalCardTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These entries put playerView in slot 2 and videoTumbnail in slot 3 of the four-slot
        // array from mapBindings; slots 0 and 1, the root and backgroundIv, have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
        sViewsWithIds.put(R.id.videoTumbnail, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalCardTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalCardTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[2]
            , (com.lg.common.widget.RoundRectImageView) bindings[3]
            );
        this.backgroundIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which does no harm because 0x2
                // alone passes the 0x3 check in executeBindings.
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
        // Only the id that setTopic also passes to notifyPropertyChanged is accepted; any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setTopic((com.selvavia.shell.data.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopic(@Nullable com.selvavia.shell.data.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setTopic that arrives during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TopicImage = null;
        com.selvavia.shell.data.Topic Topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {



                // After setTopic(null) the flags are 0x1, the mask matches, and the adapter is
                // called with a null image.
                if (Topic != null) {
                    // read Topic.image
                    TopicImage = Topic.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lg.common.utils.BindingAdapterKt.image(this.backgroundIv, TopicImage);
        }
    }
}
