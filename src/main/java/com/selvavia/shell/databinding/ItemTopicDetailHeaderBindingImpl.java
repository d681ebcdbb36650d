/*
 * Implements the topic header binding with two dirty bits in mDirtyFlags: setTopic sets 0x1 and
 * invalidateAll sets 0x2, and each change requests a rebind. executeBindings copies and clears the
 * bits under the object's lock. If either bit was set, it passes the topic's image, or null when
 * there is no topic, to the image adapter for ivThumb. The constructor ends with invalidateAll, so
 * the first pass sets the image even without a topic.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTopicDetailHeaderBindingImpl extends ItemTopicDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTopicDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views: index 0 is the root ConstraintLayout and index 1 is
        // ivThumb, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTopicDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.ivThumb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending topic bit is dropped, but 0x2 alone still
                // passes the 0x3 check in executeBindings.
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
        // setVariable(16, topic) forwards to setTopic and returns true; any other id leaves the
        // state untouched and returns false.
        boolean variableSet = true;
        // 16 is the variable id of topic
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
        // Copying and clearing under the lock means a topic set during this pass raises a fresh
        // flag for the next rebind instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTopicImage = null;
        com.selvavia.shell.data.Topic topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {



                if (topic != null) {
                    // read topic.image
                    androidxDatabindingViewDataBindingSafeUnboxTopicImage = topic.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after construction with no topic, dirtyFlags is 0x2 and null is passed;
            // after setTopic(t), 0x1 passes the check and t.getImage() is passed.
            com.lg.common.utils.BindingAdapterKt.image(this.ivThumb, androidxDatabindingViewDataBindingSafeUnboxTopicImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
        flag mapping end*/
}
