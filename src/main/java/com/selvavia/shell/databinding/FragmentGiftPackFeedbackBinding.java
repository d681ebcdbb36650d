/*
 * Declares the data-binding contract for the gift-pack feedback form. It covers the form's problem
 * checkboxes, description field, screenshot image with its remove controls, spinner and submit
 * texts, and a bindable view-model slot. The concrete subclass implements `setViewModel` and wires
 * clicks through that view model. Every `inflate` overload ends in
 * `ViewDataBinding.inflateInternal` with this layout id. The `bind` overloads use
 * `ViewDataBinding.bind` with the same id, so the data-binding mapper picks the implementation for
 * this layout. Callers that omit a component get `DataBindingUtil.getDefaultComponent()`.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.core.widget.NestScrollEditText;
import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel;

public abstract class FragmentGiftPackFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbProblem1;

  @NonNull
  public final CheckBox cbProblem2;

  @NonNull
  public final CheckBox cbProblem3;

  @NonNull
  public final CheckBox cbProblem4;

  @NonNull
  public final NestScrollEditText etDescription;

  /**
   * `gRemove` is a ConstraintLayout `Group`, so changing its visibility shows or hides all of its
   * member views together.
   */
  @NonNull
  public final Group gRemove;

  /**
   * A nested binding over the included title toolbar layout.
   */
  @NonNull
  public final PieceDefaultToolbarBinding includeTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProblemScreenshot;

  @NonNull
  public final TextView tvRequire1;

  @NonNull
  public final TextView tvRequire2;

  @NonNull
  public final TextView tvSelectGift;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vRemoveImage;

  /**
   * Null until `setViewModel` is called. The subclass writes it there, and click handlers read it
   * at click time.
   */
  @Bindable
  protected GiftPackFeedbackViewModel mViewModel;

  /**
   * `_localFieldCount` is the number of observable fields the binding tracks; the implementation
   * passes 0. The view arguments are stored as given.
   */
  protected FragmentGiftPackFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbProblem1, CheckBox cbProblem2, CheckBox cbProblem3, CheckBox cbProblem4,
      NestScrollEditText etDescription, Group gRemove, PieceDefaultToolbarBinding includeTitle,
      ImageView ivImage, ImageView ivRemove, TextView tvProblem, TextView tvProblemScreenshot,
      TextView tvRequire1, TextView tvRequire2, TextView tvSelectGift, TextView tvSpinner,
      TextView tvSubmit, View vRemoveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProblem1 = cbProblem1;
    this.cbProblem2 = cbProblem2;
    this.cbProblem3 = cbProblem3;
    this.cbProblem4 = cbProblem4;
    this.etDescription = etDescription;
    this.gRemove = gRemove;
    this.includeTitle = includeTitle;
    this.ivImage = ivImage;
    this.ivRemove = ivRemove;
    this.tvProblem = tvProblem;
    this.tvProblemScreenshot = tvProblemScreenshot;
    this.tvRequire1 = tvRequire1;
    this.tvRequire2 = tvRequire2;
    this.tvSelectGift = tvSelectGift;
    this.tvSpinner = tvSpinner;
    this.tvSubmit = tvSubmit;
    this.vRemoveImage = vRemoveImage;
  }

  /**
   * Implementations must store the value in `mViewModel` and schedule a rebind so pending bindings
   * are applied.
   */
  public abstract void setViewModel(@Nullable GiftPackFeedbackViewModel viewModel);

  @Nullable
  public GiftPackFeedbackViewModel getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  @NonNull
  public static FragmentGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with the default component filled in. `attachToParent` set to
    // true needs a parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding mapped to it. The explicit
    // type argument fixes the return type.
    return ViewDataBinding.<FragmentGiftPackFeedbackBinding>inflateInternal(inflater, R.layout.fragment_gift_pack_feedback, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGiftPackFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentGiftPackFeedbackBinding>inflateInternal(inflater, R.layout.fragment_gift_pack_feedback, null, false, component);
  }

  public static FragmentGiftPackFeedbackBinding bind(@NonNull View view) {
    // The default component is used. The result can be null if the mapper finds no binding for the
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftPackFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base `bind` returns a general `ViewDataBinding`.
    return (FragmentGiftPackFeedbackBinding)bind(component, view, R.layout.fragment_gift_pack_feedback);
  }
}
