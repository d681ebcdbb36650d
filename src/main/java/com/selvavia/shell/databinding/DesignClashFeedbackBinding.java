/*
 * Declares the data-binding class for design_clash_feedback: ten view references, including the
 * toolbar through PieceDefaultToolbarBinding, plus four bindable variables for a
 * ClashFeedbackDesign, its selected Reason, a submit-enable flag and a word count. Setters are
 * abstract, so a concrete subclass applies them to the views; getters only return the stored
 * fields. The inflate and bind overloads hand off to ViewDataBinding with the layout id and either
 * a given or the default binding component.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.clash.design.ClashFeedbackDesign;

public abstract class DesignClashFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView descTv;

  @NonNull
  public final EditText editTv;

  @NonNull
  public final TextView reason0Tv;

  @NonNull
  public final TextView reason1Tv;

  @NonNull
  public final TextView reason2Tv;

  @NonNull
  public final TextView reason3Tv;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final PieceDefaultToolbarBinding toolBar;

  @NonNull
  public final TextView wordsNumberTv;

  /**
   * Protected so the implementing subclass can store the value in its setter; getReason reads it
   * back and returns null until it is set.
   */
  @Bindable
  protected ClashFeedbackDesign.Reason mReason;

  @Bindable
  protected ClashFeedbackDesign mSelf;

  /**
   * Defaults to false, as mWordCount defaults to 0, until the matching setter runs.
   */
  @Bindable
  protected boolean mSubmitEnable;

  @Bindable
  protected int mWordCount;

  /**
   * The three leading arguments go to ViewDataBinding; the rest are the resolved views, stored
   * once.
   */
  protected DesignClashFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv, EditText editTv, TextView reason0Tv, TextView reason1Tv, TextView reason2Tv,
      TextView reason3Tv, TextView submitBtn, TextView titleTv, PieceDefaultToolbarBinding toolBar,
      TextView wordsNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.editTv = editTv;
    this.reason0Tv = reason0Tv;
    this.reason1Tv = reason1Tv;
    this.reason2Tv = reason2Tv;
    this.reason3Tv = reason3Tv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.toolBar = toolBar;
    this.wordsNumberTv = wordsNumberTv;
  }

  public abstract void setReason(@Nullable ClashFeedbackDesign.Reason reason);

  @Nullable
  public ClashFeedbackDesign.Reason getReason() {
    return mReason;
  }

  public abstract void setSelf(@Nullable ClashFeedbackDesign self);

  @Nullable
  public ClashFeedbackDesign getSelf() {
    return mSelf;
  }

  public abstract void setSubmitEnable(boolean submitEnable);

  public boolean getSubmitEnable() {
    return mSubmitEnable;
  }

  public abstract void setWordCount(int wordCount);

  public int getWordCount() {
    return mWordCount;
  }

  @NonNull
  public static DesignClashFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignClashFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; the type argument fixes
    // the return type.
    return ViewDataBinding.<DesignClashFeedbackBinding>inflateInternal(inflater, R.layout.design_clash_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DesignClashFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignClashFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<DesignClashFeedbackBinding>inflateInternal(inflater, R.layout.design_clash_feedback, null, false, component);
  }

  public static DesignClashFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignClashFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, hence the cast; the view
    // must come from design_clash_feedback.
    return (DesignClashFeedbackBinding)bind(component, view, R.layout.design_clash_feedback);
  }
}
