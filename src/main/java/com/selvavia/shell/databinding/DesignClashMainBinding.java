/*
 * Declares the binding for the clash main layout: one public final field per mapped view, with the
 * toolbar held as its own included binding, and eight @Bindable variables. A subclass implements
 * the abstract setters; the getters here only return the stored fields. The static inflate and
 * bind factories create or attach a binding for R.layout.design_clash_main. The overloads without
 * a component pass DataBindingUtil's default component, and the ones that take a component are
 * deprecated.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.clash.design.ClashDesign;
import com.selvavia.shell.clash.view.GradientBorderView;

public abstract class DesignClashMainBinding extends ViewDataBinding {
  @Bindable
  protected boolean mClashRunning;

  @Bindable
  protected int mDelay;

  @Bindable
  protected boolean mError;

  @Bindable
  protected String mForwarded;

  @Bindable
  protected String mPackLossRate;

  @Bindable
  protected String mProfileName;

  @Bindable
  protected ClashDesign mSelf;

  @Bindable
  protected String mTime;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final CardView clDelay;

  @NonNull
  public final TextView delayDescTv;

  @NonNull
  public final View delayDivider;

  @NonNull
  public final TextView delayTipTv;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final ImageView errorIv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView packageLossDescTv;

  @NonNull
  public final TextView packageLossRateTv;

  @NonNull
  public final GradientBorderView progressBar;

  @NonNull
  public final ImageView proxiesCiv;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final CardView shadowView;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Held as the binding of the included toolbar layout rather than as a View, so the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final PieceDefaultToolbarBinding toolbar;

  /**
   * Only stores views the subclass has already mapped; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DesignClashMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnStart, CardView clDelay, TextView delayDescTv, View delayDivider,
      TextView delayTipTv, TextView delayTv, ImageView errorIv, TextView feedbackTv,
      ImageView gameIcon, TextView packageLossDescTv, TextView packageLossRateTv,
      GradientBorderView progressBar, ImageView proxiesCiv, TextView retryBtn,
      CardView shadowView, TextView statusTv, TextView timeTv, PieceDefaultToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStart = btnStart;
    this.clDelay = clDelay;
    this.delayDescTv = delayDescTv;
    this.delayDivider = delayDivider;
    this.delayTipTv = delayTipTv;
    this.delayTv = delayTv;
    this.errorIv = errorIv;
    this.feedbackTv = feedbackTv;
    this.gameIcon = gameIcon;
    this.packageLossDescTv = packageLossDescTv;
    this.packageLossRateTv = packageLossRateTv;
    this.progressBar = progressBar;
    this.proxiesCiv = proxiesCiv;
    this.retryBtn = retryBtn;
    this.shadowView = shadowView;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the implementing class can store the value, mark it dirty and schedule a rebind.
   * The getters below read the fields without triggering any binding.
   */
  public abstract void setClashRunning(boolean clashRunning);

  public abstract void setDelay(int delay);

  public abstract void setError(boolean error);

  public abstract void setForwarded(@Nullable String forwarded);

  public abstract void setPackLossRate(@Nullable String packLossRate);

  public abstract void setProfileName(@Nullable String profileName);

  public abstract void setSelf(@Nullable ClashDesign self);

  public abstract void setTime(@Nullable String time);

  public boolean getClashRunning() {
    return this.mClashRunning;
  }

  public int getDelay() {
    return this.mDelay;
  }

  public boolean getError() {
    return this.mError;
  }

  @Nullable
  public String getForwarded() {
    return this.mForwarded;
  }

  @Nullable
  public String getPackLossRate() {
    return this.mPackLossRate;
  }

  @Nullable
  public String getProfileName() {
    return this.mProfileName;
  }

  @Nullable
  public ClashDesign getSelf() {
    return this.mSelf;
  }

  @Nullable
  public String getTime() {
    return this.mTime;
  }

  @NonNull
  public static DesignClashMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent view, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DesignClashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated layout is added to root; when
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignClashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates design_clash_main and returns the binding built for it, typed to
    // this class.
    return ViewDataBinding.<DesignClashMainBinding>inflateInternal(inflater, R.layout.design_clash_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DesignClashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<DesignClashMainBinding>inflateInternal(inflater, R.layout.design_clash_main, null, false, component);
  }

  public static DesignClashMainBinding bind(@NonNull View view) {
    // For a view already inflated from design_clash_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignClashMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from design_clash_main, the layout id passed in.
    return (DesignClashMainBinding)bind(component, view, R.layout.design_clash_main);
  }
}
