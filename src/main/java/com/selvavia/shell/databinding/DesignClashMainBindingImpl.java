/*
 * Keeps the views of the clash main screen in step with eight bindable variables and sends their
 * clicks to a ClashDesign. Most setters store their value, OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock and rewrites only
 * the view groups whose mask matches. The constructor maps the inflated views into slots and
 * clears their tags. It then creates six ViewClickListener instances that report back through
 * _internalCallbackOnClick with a source id, and calls invalidateAll so the first pass writes
 * every view and attaches the listeners.
 */
package com.selvavia.shell.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvavia.shell.R;

/**
 * Implements ClickCallback so that each ViewClickListener built in the constructor can report a
 * click back with the source id it was created with.
 */
public class DesignClashMainBindingImpl extends DesignClashMainBinding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    /**
     * Null because no included layout is tracked this way; the toolbar is bound separately from
     * slot 12 in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts views that carry no expressions into slots 12 to 19 of the 20-slot array that
     * mapBindings fills. Each slot number must match the index the private constructor reads; for
     * example, R.id.cl_delay goes to slot 14, which is cast to CardView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.shadow_view, 13);
        sViewsWithIds.put(R.id.cl_delay, 14);
        sViewsWithIds.put(R.id.proxies_civ, 15);
        sViewsWithIds.put(R.id.delay_divider, 16);
        sViewsWithIds.put(R.id.delay_desc_tv, 17);
        sViewsWithIds.put(R.id.package_loss_desc_tv, 18);
        sViewsWithIds.put(R.id.error_iv, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 10 container: its visibility follows the error flag and it receives the listener with
     * source id 5.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * mapBindings walks root and fills a 20-slot array, placing the views listed in sViewsWithIds
     * at slots 12 to 19.
     */
    public DesignClashMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the superclass in its parameter
     * order, so a view of another type throws ClassCastException here. Slot 12 is wrapped with
     * PieceDefaultToolbarBinding.bind only when present; otherwise null is passed.
     */
    private DesignClashMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (com.selvavia.shell.clash.view.GradientBorderView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , bindings[12] != null ? com.selvavia.shell.databinding.PieceDefaultToolbarBinding.bind((android.view.View) bindings[12]) : null);
        // Clears the tag of each view that has expressions or listeners, then setRootTag ties root
        // to this binding.
        this.btnStart.setTag(null);
        this.delayTipTv.setTag(null);
        this.delayTv.setTag(null);
        this.feedbackTv.setTag(null);
        this.gameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.packageLossRateTv.setTag(null);
        this.progressBar.setTag(null);
        this.retryBtn.setTag(null);
        this.statusTv.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 4);
        mCallback24 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 5);
        mCallback25 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 6);
        mCallback21 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 2);
        mCallback20 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 1);
        mCallback22 = new com.selvavia.shell.analytics.click.ViewClickListener(this, 3);
        // Sets the all-views bit so the first binding pass fills every view even though no setter
        // has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask tested in executeBindings includes
                // 0x100, so this one bit already forces every group.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due, including the initial -1 or the 0x100 from
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for an id not listed. The
        // Integer and Boolean values are unboxed into int and boolean setters, so null for id 2, 3
        // or 1 throws NullPointerException, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setPackLossRate((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setSelf((com.selvavia.shell.clash.design.ClashDesign) variable);
        }
        else if (9 == variableId) {
            setProfileName((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setDelay((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setClashRunning((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setForwarded((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackLossRate(@Nullable java.lang.String PackLossRate) {
        // Stores the value first and sets the bit under the lock, so the pass that clears bit 0x1
        // reads the new value. Only the 0x101 mask tests this bit, so only packageLossRateTv's
        // text is rewritten.
        this.mPackLossRate = PackLossRate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.selvavia.shell.clash.design.ClashDesign Self) {
        // Bit 0x2 is in no mask tested by executeBindings; a new object still takes effect because
        // each click handler reads mSelf when the click arrives.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setProfileName(@Nullable java.lang.String ProfileName) {
        // Only stores the value, with no dirty bit, change notification or rebind request, so this
        // call updates no view.
        this.mProfileName = ProfileName;
    }
    @Override
    public void setDelay(int Delay) {
        // Bit 0x8 selects the 0x108 groups, so the formatted delay text is recomputed, while
        // delayTv's color depends only on the running state.
        this.mDelay = Delay;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setError(boolean Error) {
        // Bit 0x10 selects the 0x110 groups, which change only mboundView10's visibility.
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClashRunning(boolean ClashRunning) {
        // Bit 0x20 selects the whole 0x120 group: status text, the button's text, background and
        // text color, three text colors and progressBar's active state.
        this.mClashRunning = ClashRunning;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setForwarded(@Nullable java.lang.String Forwarded) {
        // Like setProfileName, this only stores the value, with no dirty bit, notification or
        // rebind request.
        this.mForwarded = Forwarded;
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        // Bit 0x80 selects only the 0x180 mask, which writes timeTv's text; timeTv's color follows
        // the running state instead.
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so every id falls through to default and
        // reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step; a setter that runs while the views are
            // being written sets a fresh bit for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every group in this pass uses the same values
        // even if a setter runs meanwhile.
        java.lang.String packLossRate = mPackLossRate;
        int delay = mDelay;
        boolean error = mError;
        boolean clashRunning = mClashRunning;
        java.lang.String time = mTime;
        // These defaults are placeholders; each value is written to a view only in a block guarded
        // by the same mask that computed it.
        java.lang.String delayText = null;
        int errorVisibility = 0;
        java.lang.String statusText = null;
        java.lang.String btnStartText = null;
        Drawable btnStartBackground = null;
        int btnStartTextColor = 0;
        int delayTextColor = 0;
        int packageLossRateTextColor = 0;
        int timeTextColor = 0;

        if ((dirtyFlags & 0x108L) != 0) {
            // Example: after setDelay(42) the bits are 0x8, and 0x8 & 0x108 is nonzero, so the
            // clash_delay_value format receives 42. Because 0x8 & 0x110 is zero, the error block
            // is skipped.
            delayText = delayTv.getResources().getString(R.string.clash_delay_value, delay);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                // Records the chosen branch in the local copy only, since mDirtyFlags was already
                // cleared. These high bits match none of the masks tested later.
                dirtyFlags |= error ? 0x100000L : 0x80000L;
            }
            // the error panel is shown only while an error is set
            errorVisibility = error ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if ((dirtyFlags & 0x120L) != 0) {
                if (clashRunning) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
            }

            // Every value in this group is chosen by the single running flag, so any change to it
            // recomputes the status text, the button's look and three text colors together.
            statusText = statusTv.getResources().getString(clashRunning ? R.string.clash_running : R.string.clash_unable);
            btnStartText = clashRunning ? btnStart.getResources().getString(R.string.clash_stop)
                    : btnStart.getResources().getString(R.string.clash_getting_ready);
            // The drawable is resolved against btnStart's context.
            btnStartBackground = AppCompatResources.getDrawable(btnStart.getContext(),
                    clashRunning ? R.drawable.bg_clash_stop_btn : R.drawable.bg_clash_start_btn);
            timeTextColor = clashRunning ? ViewDataBinding.getColorFromResource(timeTv, R.color.sdg_theme)
                    : ViewDataBinding.getColorFromResource(timeTv, R.color.sdg_text_subtitle_desc_new);
            packageLossRateTextColor = clashRunning ? ViewDataBinding.getColorFromResource(packageLossRateTv, R.color.sdg_assistant_cyan)
                    : ViewDataBinding.getColorFromResource(packageLossRateTv, R.color.sdg_text_subtitle_desc_new);
            btnStartTextColor = clashRunning ? ViewDataBinding.getColorFromResource(btnStart, R.color.white)
                    : ViewDataBinding.getColorFromResource(btnStart, R.color.sdg_text_subtitle_desc_new);
            delayTextColor = ViewDataBinding.getColorFromResource(delayTv,
                    clashRunning ? R.color.sdg_assistant_cyan : R.color.sdg_text_subtitle_desc_new);
        }

        // Guarded by the same 0x120 mask as the computation above, so the null and 0 placeholders
        // are never written to these views.
        if ((dirtyFlags & 0x120L) != 0) {
            ViewBindingAdapter.setBackground(this.btnStart, btnStartBackground);
            TextViewBindingAdapter.setText(this.btnStart, btnStartText);
            this.btnStart.setTextColor(btnStartTextColor);
            this.delayTv.setTextColor(delayTextColor);
            this.packageLossRateTv.setTextColor(packageLossRateTextColor);
            this.progressBar.setActive(clashRunning);
            TextViewBindingAdapter.setText(this.statusTv, statusText);
            this.timeTv.setTextColor(timeTextColor);
        }
        // The listeners depend on no variable, so they are attached only under the all-views bit.
        // The mapping is feedbackTv 1, gameIcon 2, delayTipTv 3, btnStart 4, mboundView10 5 and
        // retryBtn 6.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnStart.setOnClickListener(mCallback23);
            this.delayTipTv.setOnClickListener(mCallback22);
            this.feedbackTv.setOnClickListener(mCallback20);
            this.gameIcon.setOnClickListener(mCallback21);
            this.mboundView10.setOnClickListener(mCallback24);
            this.retryBtn.setOnClickListener(mCallback25);
        }
        // delayTv's text and color are set in separate groups: the text follows delay through
        // 0x108, and the color follows the running state through 0x120.
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.delayTv, delayText);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView10.setVisibility(errorVisibility);
        }
        // packLossRate is passed through as given, so a null string reaches
        // TextViewBindingAdapter.setText unchanged.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageLossRateTv, packLossRate);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, time);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Switches on the source id fixed when the listener was built. Ids 1, 2, 3, 4 and 6 each
        // call one ClashDesign method, and an id without a case does nothing.
        switch(sourceId) {
            // Each case reads mSelf at click time and skips the call while it is null, so clicks
            // that arrive before setSelf, or after setSelf(null), are ignored.
            case 1: {
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                com.selvavia.shell.clash.design.ClashDesign self = mSelf;



                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    self.openFeedBack();
                }
                break;
            }
            case 2: {
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                com.selvavia.shell.clash.design.ClashDesign self = mSelf;



                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    self.launchGame();
                }
                break;
            }
            case 3: {
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                com.selvavia.shell.clash.design.ClashDesign self = mSelf;



                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    self.openProxies();
                }
                break;
            }
            case 4: {
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                com.selvavia.shell.clash.design.ClashDesign self = mSelf;



                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    // This handler changes no binding variable, so btnStart's text and colors
                    // change only when setClashRunning is called.
                    self.toggleStatus();
                }
                break;
            }
            case 6: {
                // self != null
                boolean selfJavaLangObjectNull = false;
                // self
                com.selvavia.shell.clash.design.ClashDesign self = mSelf;



                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    self.retry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
