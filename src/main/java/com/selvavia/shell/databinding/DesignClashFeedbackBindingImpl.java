/*
 * Binds the clash feedback layout to four variables and routes clicks on its views back to a
 * ClashFeedbackDesign. The four variables are a word count, a Reason holding the reason texts and
 * their selected states, the ClashFeedbackDesign receiver, and a submit-enabled flag. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind; executeBindings later takes
 * and clears those bits under the lock and refreshes only the views whose inputs changed. The
 * constructor maps the inflated views, clears their tags, builds five click listeners with ids 1
 * to 5 and calls invalidateAll, so the first pass fills every view and attaches the listeners.
 * _internalCallbackOnClick turns each listener id into a call on mSelf, read at click time rather
 * than during binding.
 */
package com.selvavia.shell.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.selvavia.shell.R;
import com.selvavia.shell.analytics.click.ViewClickListener;

import java.util.List;

/**
 * Implements ClickCallback so the ViewClickListener instances built in the constructor can be
 * handed this binding; the id each one carries selects the branch in _internalCallbackOnClick.
 */
public class DesignClashFeedbackBindingImpl extends DesignClashFeedbackBinding implements com.selvavia.shell.analytics.click.ViewClickListener.ClickCallback {

    /**
     * Null because no layout is bound through sIncludes; the toolbar in slot 7 is bound directly
     * from its view in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with resource ids get fixed slots 7 to 10 in the bindings array; slots 0 to 6 hold
        // the seven views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.desc_tv, 8);
        sViewsWithIds.put(R.id.title_tv, 9);
        sViewsWithIds.put(R.id.edit_tv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Bit set of pending changes: 0x1 word count, 0x2 reason, 0x4 self, 0x8 submit enable, 0x10
     * everything. Starting at -1 keeps hasPendingBindings true until the first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public DesignClashFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DesignClashFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. The toolbar slot becomes a
        // PieceDefaultToolbarBinding only when a view was found there, otherwise null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , bindings[7] != null ? com.selvavia.shell.databinding.PieceDefaultToolbarBinding.bind((android.view.View) bindings[7]) : null
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to find these views are cleared once they are mapped;
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.reason0Tv.setTag(null);
        this.reason1Tv.setTag(null);
        this.reason2Tv.setTag(null);
        this.reason3Tv.setTag(null);
        this.submitBtn.setTag(null);
        this.wordsNumberTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ViewClickListener(this, 3);
        mCallback16 = new ViewClickListener(this, 4);
        mCallback17 = new ViewClickListener(this, 5);
        mCallback13 = new ViewClickListener(this, 1);
        mCallback14 = new ViewClickListener(this, 2);
        // Must run after the listeners exist, since the pass it schedules attaches them under bit
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every update mask in
                // executeBindings (0x11, 0x12, 0x18, 0x10) includes it. The 0x4 bit it drops
                // drives no view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after any setter or invalidateAll until executeBindings copies and zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unrecognised
        // id returns false so the caller knows this binding did not take the variable.
        if (19 == variableId) {
            setWordCount((int) variable);
        }
        else if (10 == variableId) {
            setReason((com.selvavia.shell.clash.design.ClashFeedbackDesign.Reason) variable);
        }
        else if (12 == variableId) {
            setSelf((com.selvavia.shell.clash.design.ClashFeedbackDesign) variable);
        }
        else if (14 == variableId) {
            setSubmitEnable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWordCount(int WordCount) {
        // Bit 0x1 only refreshes wordsNumberTv, through mask 0x11.
        this.mWordCount = WordCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called in a row can share one pass.
        super.requestRebind();
    }
    public void setReason(@Nullable com.selvavia.shell.clash.design.ClashFeedbackDesign.Reason Reason) {
        // Bit 0x2 refreshes the texts and backgrounds of all four reason views through mask 0x12.
        this.mReason = Reason;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setSelf(@Nullable com.selvavia.shell.clash.design.ClashFeedbackDesign Self) {
        // No mask in executeBindings tests bit 0x4. The new value only matters when a click reads
        // mSelf in _internalCallbackOnClick.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setSubmitEnable(boolean SubmitEnable) {
        // Bit 0x8 refreshes the submit button's alpha through mask 0x18.
        this.mSubmitEnable = SubmitEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one snapshot.
        int wordCount = mWordCount;
        com.selvavia.shell.clash.design.ClashFeedbackDesign.Reason reason = mReason;
        boolean submitEnable = mSubmitEnable;
        java.lang.String wordCountConvertwordsNumberTvAndroidStringWordCountWordCount = null;
        List<java.lang.String> reasonReason = null;
        boolean reasonStateInt2BooleanFalse = false;
        java.lang.String reasonReasonInt0 = null;
        android.graphics.drawable.Drawable reason2TvAndroidBooleanReasonStateInt2Reason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = null;
        List<java.lang.Boolean> reasonState = null;
        android.graphics.drawable.Drawable reason3TvAndroidBooleanReasonStateInt3Reason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = null;
        java.lang.String reasonReasonInt2 = null;
        android.graphics.drawable.Drawable reason0TvAndroidBooleanReasonStateInt0Reason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = null;
        float submitBtnAndroidBooleanSubmitEnable10f = 0f;
        boolean reasonStateInt0BooleanFalse = false;
        java.lang.String reasonReasonInt3 = null;
        android.graphics.drawable.Drawable reason1TvAndroidBooleanReasonStateInt1Reason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = null;
        boolean reasonState1Boolean = false;
        java.lang.String reasonReasonInt1 = null;
        boolean reasonStateInt3BooleanFalse = false;

        // Fires on a word count change or a full invalidation. For wordCount 12, the word_count
        // string resource is formatted with 12 as its argument.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read wordsNumberTv.getResources().getString(R.string.word_count, wordCount)
                    wordCountConvertwordsNumberTvAndroidStringWordCountWordCount = wordsNumberTv.getResources().getString(R.string.word_count, wordCount);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // A null Reason leaves both lists null, so every reason view gets null text and
                // the unselected background.
                if (reason != null) {
                    // read reason.reason
                    reasonReason = reason.getReason();
                    // read reason.state
                    reasonState = reason.getState();
                }


                // getFromList returns null for an index past the end of the list. With only three
                // texts, for example, reason3Tv is given null text.
                if (reasonReason != null) {
                    // read ViewDataBinding.getFromList(reason.reason, 0)
                    reasonReasonInt0 = androidx.databinding.ViewDataBinding.getFromList(reasonReason, 0);

                    // read ViewDataBinding.getFromList(reason.reason, 3)
                    reasonReasonInt3 = androidx.databinding.ViewDataBinding.getFromList(reasonReason, 3);

                    // read ViewDataBinding.getFromList(reason.reason, 2)
                    reasonReasonInt2 = androidx.databinding.ViewDataBinding.getFromList(reasonReason, 2);

                    // read ViewDataBinding.getFromList(reason.reason, 1)
                    reasonReasonInt1 = androidx.databinding.ViewDataBinding.getFromList(reasonReason, 1);
                }


                // safeUnbox turns a null or missing entry into false. For example, state [true,
                // false] gives reason0Tv the selected background and reason views 1 to 3 the plain
                // one.
                if (reasonState != null) {
                    // read ViewDataBinding.getFromList(reason.state, 2)
                    reasonStateInt2BooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.getFromList(reasonState, 2));
                    // read ViewDataBinding.getFromList(reason.state, 3)
                    reasonStateInt3BooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.getFromList(reasonState, 3));
                    // read ViewDataBinding.getFromList(reason.state, 0)
                    reasonStateInt0BooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.getFromList(reasonState, 0));
                    // read ViewDataBinding.getFromList(reason.state, 1)
                    reasonState1Boolean = androidx.databinding.ViewDataBinding.safeUnbox(androidx.databinding.ViewDataBinding.getFromList(reasonState, 1));
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(reasonStateInt2BooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(reasonStateInt3BooleanFalse) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(reasonStateInt0BooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(reasonState1Boolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read ViewDataBinding.getFromList(reason.state, 2) ? @drawable/bg_clash_feedback_selected_item : @drawable/bg_clash_feedback_item
                reason2TvAndroidBooleanReasonStateInt2Reason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = reasonStateInt2BooleanFalse ? AppCompatResources.getDrawable(reason2Tv.getContext(), R.drawable.bg_clash_feedback_selected_item) : AppCompatResources.getDrawable(reason2Tv.getContext(), R.drawable.bg_clash_feedback_item);

                // read ViewDataBinding.getFromList(reason.state, 3) ? @drawable/bg_clash_feedback_selected_item : @drawable/bg_clash_feedback_item
                reason3TvAndroidBooleanReasonStateInt3Reason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = reasonStateInt3BooleanFalse ? AppCompatResources.getDrawable(reason3Tv.getContext(), R.drawable.bg_clash_feedback_selected_item) : AppCompatResources.getDrawable(reason3Tv.getContext(), R.drawable.bg_clash_feedback_item);

                // read ViewDataBinding.getFromList(reason.state, 0) ? @drawable/bg_clash_feedback_selected_item : @drawable/bg_clash_feedback_item
                reason0TvAndroidBooleanReasonStateInt0Reason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = reasonStateInt0BooleanFalse ? AppCompatResources.getDrawable(reason0Tv.getContext(), R.drawable.bg_clash_feedback_selected_item) : AppCompatResources.getDrawable(reason0Tv.getContext(), R.drawable.bg_clash_feedback_item);

                // read ViewDataBinding.getFromList(reason.state, 1) ? @drawable/bg_clash_feedback_selected_item : @drawable/bg_clash_feedback_item
                reason1TvAndroidBooleanReasonStateInt1Reason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem = reasonState1Boolean ? AppCompatResources.getDrawable(reason1Tv.getContext(), R.drawable.bg_clash_feedback_selected_item) : AppCompatResources.getDrawable(reason1Tv.getContext(), R.drawable.bg_clash_feedback_item);
        }
        // An enabled flag gives the button full opacity (1.0f) and a disabled one half (0.5f).
        // This binding changes only its alpha; the listener stays attached either way.
        if ((dirtyFlags & 0x18L) != 0) {

                // read submitEnable ? 1.0f : 0.5f
                submitBtnAndroidBooleanSubmitEnable10f = submitEnable ? 1.0f : 0.5f;
            if((dirtyFlags & 0x18L) != 0) {
                if(submitEnable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Text and background are set together for each reason view because both come from the
        // same Reason snapshot.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.reason0Tv, reason0TvAndroidBooleanReasonStateInt0Reason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason0TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason0Tv, reasonReasonInt0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.reason1Tv, reason1TvAndroidBooleanReasonStateInt1Reason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason1TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason1Tv, reasonReasonInt1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.reason2Tv, reason2TvAndroidBooleanReasonStateInt2Reason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason2TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason2Tv, reasonReasonInt2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.reason3Tv, reason3TvAndroidBooleanReasonStateInt3Reason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackSelectedItemReason3TvAndroidContextGetContextAndroidDrawableBgClashFeedbackItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason3Tv, reasonReasonInt3);
        }
        // Listeners are attached only when bit 0x10 is set, as on the first pass after
        // construction; later single-variable updates leave them in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.reason0Tv.setOnClickListener(mCallback13);
            this.reason1Tv.setOnClickListener(mCallback14);
            this.reason2Tv.setOnClickListener(mCallback15);
            this.reason3Tv.setOnClickListener(mCallback16);
            this.submitBtn.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // setAlpha exists from API 11, so builds below that keep the button's default opacity.
            if(getBuildSdkInt() >= 11) {
                this.submitBtn.setAlpha(submitBtnAndroidBooleanSubmitEnable10f);
            }
        }
        // Runs for a word count change or a full invalidation, using the string formatted above.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordsNumberTv, wordCountConvertwordsNumberTvAndroidStringWordCountWordCount);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self.selectChange(0)
        java.lang.Integer selfInt0 = null;
        // self != null
        boolean selfJavaLangObjectNull2 = false;
        // self.selectChange(1)
        java.lang.Integer selfInt1 = null;
        // self != null
        boolean selfJavaLangObjectNull4 = false;
        // self.selectChange(2)
        java.lang.Integer selfInt2 = null;
        // self != null
        boolean selfJavaLangObjectNull6 = false;
        // self.selectChange(3)
        java.lang.Integer selfInt3 = null;
        // self != null
        boolean selfJavaLangObjectNull8 = false;
        // self
        com.selvavia.shell.clash.design.ClashFeedbackDesign self = mSelf;

        // mSelf is read here at click time, so a click before setSelf, or after it is set to null,
        // does nothing. Ids 1 to 4 call selectChange with reason index 0 to 3, and id 5 calls
        // submit.
        switch(sourceId) {
            case 1: {
                // self != null
                selfJavaLangObjectNull = (self) != (null);

                if (selfJavaLangObjectNull) {

                    // self.selectChange(0)
                    selfInt0 = 0;
                    self.selectChange(selfInt0);
                }
                break;
            }
            case 2: {
                // self != null
                selfJavaLangObjectNull2 = (self) != (null);

                if (selfJavaLangObjectNull2) {

                    // self.selectChange(1)
                    selfInt1 = 1;
                    self.selectChange(selfInt1);
                }
                break;
            }
            case 3: {
                // self != null
                selfJavaLangObjectNull4 = (self) != (null);

                if (selfJavaLangObjectNull4) {

                    // self.selectChange(2)
                    selfInt2 = 2;
                    self.selectChange(selfInt2);
                }
                break;
            }
            case 4: {
                // self != null
                selfJavaLangObjectNull6 = (self) != (null);

                if (selfJavaLangObjectNull6) {

                    // self.selectChange(3)
                    selfInt3 = 3;
                    self.selectChange(selfInt3);
                }
                break;
            }
            case 5: {
                // self != null
                selfJavaLangObjectNull8 = (self) != (null);

                if (selfJavaLangObjectNull8) {

                    self.submit();
                }
                break;
            }
        }
    }
}
