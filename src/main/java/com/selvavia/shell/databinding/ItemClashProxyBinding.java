/*
 * Declares the data-binding contract for a proxy row in item_clash_proxy, with a delay label, a
 * name label and a select button. Three bindable values are held here: delay, name and selected.
 * Their setters are abstract, so the generated subclass decides how a change is scheduled onto the
 * views. Every inflate and bind overload goes through the data-binding framework with the layout
 * id.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;

public abstract class ItemClashProxyBinding extends ViewDataBinding {
  @NonNull
  public final TextView delayTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView selectBtn;

  /**
   * Only the setters write these values; each getter returns the last value set, and the screen
   * reflects it only after the next binding pass.
   */
  @Bindable
  protected int mDelay;

  @Bindable
  protected String mName;

  @Bindable
  protected boolean mSelected;

  protected ItemClashProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delayTv, TextView nameTv, TextView selectBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delayTv = delayTv;
    this.nameTv = nameTv;
    this.selectBtn = selectBtn;
  }

  public abstract void setDelay(int delay);

  public int getDelay() {
    return mDelay;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  /**
   * The overloads without a component argument fill in DataBindingUtil's default component.
   */
  @NonNull
  public static ItemClashProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClashProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are marked deprecated.
   */
  @Deprecated
  @NonNull
  public static ItemClashProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemClashProxyBinding>inflateInternal(inflater, R.layout.item_clash_proxy, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemClashProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClashProxyBinding>inflateInternal(inflater, R.layout.item_clash_proxy, root, attachToRoot, component);
  }

  public static ItemClashProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClashProxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework picks the concrete binding class registered for this layout id, and the result
    // is cast to the abstract type.
    return (ItemClashProxyBinding)bind(component, view, R.layout.item_clash_proxy);
  }
}
