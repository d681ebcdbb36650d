/*
 * Implements the proxy-row binding with a bitmask of pending changes. Each setter stores its
 * value, sets one dirty bit, notifies the property id and requests a rebind. executeBindings later
 * takes and clears the mask under a lock, then updates only the views that depend on set bits. Bit
 * 0x8 stands for "everything", so after invalidateAll every view is refreshed on the next pass.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;

public class ItemClashProxyBindingImpl extends ItemClashProxyBinding {

    /**
     * Both are null because the layout has no included layouts and no views bound only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ItemClashProxyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's five bound views into an array indexed by binding
        // order: 0 is the root LinearLayout, 1 an unnamed View, 2 nameTv, 3 delayTv and 4
        // selectBtn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemClashProxyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.delayTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTv.setTag(null);
        this.selectBtn.setTag(null);
        // Links this binding to its root view so the framework can find the binding from the view
        // later.
        setRootTag(root);
        // Schedules a first full binding pass so the views show the initial field values before
        // any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any bits already set with just the all-views bit, which
                // every check mask in executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // These variable ids match the ids each setter passes to notifyPropertyChanged; an unknown
        // id returns false and changes nothing.
        if (7 == variableId) {
            setName((String) variable);
        }
        else if (2 == variableId) {
            // Unboxing a null Object here throws NullPointerException, and so does the boolean
            // cast below.
            setDelay((int) variable);
        }
        else if (11 == variableId) {
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setDelay(120) sets only 0x2, so the next pass rebuilds the delay text, while the
     * 0xc and 0x9 checks skip the button and the name.
     */
    @Override
    public void setDelay(int Delay) {
        this.mDelay = Delay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the same lock the setters use, so a change made
        // during the pass sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        int delay = mDelay;
        boolean selected = mSelected;
        java.lang.String textDelayValue = null;
        int selectedViewGONEViewVISIBLE = 0;
        java.lang.String selectedSelectProxySelectedCurrentProxy = null;
        int selectedSdgOrangeSdgTextLink = 0;
        android.graphics.drawable.Drawable selectedSelectBtnAndroidDrawableBgClashProxySelectSelectedBgClashProxySelect = null;

        // 0xa is delay (0x2) or all (0x8); the delay value is formatted through the
        // clash_delay_value string resource.
        if ((dirtyFlags & 0xa) != 0) {
            // read delayTv.resources.getString(R.string.clash_delay_value, delay)
            textDelayValue = delayTv.getResources().getString(R.string.clash_delay_value, delay);
        }
        // Both branches compute the same four values from selected: selected gives the orange
        // color, a visible marker, the current_proxy label and the bg_clash_proxy_btn background,
        // and unselected gives sdg_text_link, GONE, select_proxy and no background.
        if ((dirtyFlags & 0xcL) != 0) {
                if (selected) {
                    // read selected ? R.color.sdgOrange : R.color.sdg_text_link
                    selectedSdgOrangeSdgTextLink = androidx.databinding.ViewDataBinding.getColorFromResource(selectBtn, selected ? R.color.sdgOrange : R.color.sdg_text_link);
                    // read selected ? View.VISIBLE : View.GONE
                    selectedViewGONEViewVISIBLE = selected ? View.VISIBLE : View.GONE;
                    // read selected ? R.string.current_proxy : R.string.select_proxy
                    selectedSelectProxySelectedCurrentProxy = selected ? selectBtn.getResources().getString(R.string.current_proxy) : selectBtn.getResources().getString(R.string.select_proxy);
                    // read selected ? R.drawable.bg_clash_proxy_btn : no background
                    selectedSelectBtnAndroidDrawableBgClashProxySelectSelectedBgClashProxySelect = selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectBtn.getContext(), R.drawable.bg_clash_proxy_btn) : null;
                }
                else {
                    // read selected ? R.color.sdgOrange : R.color.sdg_text_link
                    selectedSdgOrangeSdgTextLink = androidx.databinding.ViewDataBinding.getColorFromResource(selectBtn, selected ? R.color.sdgOrange : R.color.sdg_text_link);
                    // read selected ? View.VISIBLE : View.GONE
                    selectedViewGONEViewVISIBLE = selected ? View.VISIBLE : View.GONE;
                    // read selected ? R.string.current_proxy : R.string.select_proxy
                    selectedSelectProxySelectedCurrentProxy = selected ? selectBtn.getResources().getString(R.string.current_proxy) : selectBtn.getResources().getString(R.string.select_proxy);
                    // read selected ? R.drawable.bg_clash_proxy_btn : no background
                    selectedSelectBtnAndroidDrawableBgClashProxySelectSelectedBgClashProxySelect = selected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(selectBtn.getContext(), R.drawable.bg_clash_proxy_btn) : null;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayTv, textDelayValue);
        }
        // 0xc is selected (0x4) or all; the marker visibility and the button's background, text
        // and color always change together.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setVisibility(selectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.selectBtn, selectedSelectBtnAndroidDrawableBgClashProxySelectSelectedBgClashProxySelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBtn, selectedSelectProxySelectedCurrentProxy);
            this.selectBtn.setTextColor(selectedSdgOrangeSdgTextLink);
        }
        // 0x9 is name (0x1) or all; a null name is handed as is to the text adapter.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): delay
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
