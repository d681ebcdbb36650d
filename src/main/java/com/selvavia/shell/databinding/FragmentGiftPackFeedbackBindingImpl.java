/*
 * Implements the gift-pack feedback binding. It locates views once through `mapBindings`, attaches
 * three click listeners, and routes their clicks to the view model. Clicks follow this path: each
 * `ViewClickListener` carries a source id (1 spinner, 2 remove image, 3 submit) and calls
 * `_internalCallbackOnClick`. That method reads `mViewModel` at click time and calls the matching
 * method. A shared `mDirtyFlags` word, guarded by synchronizing on this, records pending work.
 * `invalidateAll` sets bit 0x2, which makes `executeBindings` attach the listeners. `setViewModel`
 * sets only bit 0x1, which needs no view update because the listeners look up the view model on
 * each click.
 */
package com.selvavia.shell.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selvavia.shell.R;
import com.selvavia.shell.analytics.click.ViewClickListener;

public class FragmentGiftPackFeedbackBindingImpl extends FragmentGiftPackFeedbackBinding implements ViewClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps resource ids to slots in the bindings array for views found by id. Slot 0 (root) and
    // slots 1–3 (the clickable views) are absent here because they are found by their tags
    // instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_title, 4);
    sViewsWithIds.put(R.id.tv_require1, 5);
    sViewsWithIds.put(R.id.tv_select_gift, 6);
    sViewsWithIds.put(R.id.tv_require2, 7);
    sViewsWithIds.put(R.id.tv_problem, 8);
    sViewsWithIds.put(R.id.cb_problem1, 9);
    sViewsWithIds.put(R.id.cb_problem2, 10);
    sViewsWithIds.put(R.id.cb_problem3, 11);
    sViewsWithIds.put(R.id.cb_problem4, 12);
    sViewsWithIds.put(R.id.et_description, 13);
    sViewsWithIds.put(R.id.tv_problem_screenshot, 14);
    sViewsWithIds.put(R.id.iv_image, 15);
    sViewsWithIds.put(R.id.iv_remove, 16);
    sViewsWithIds.put(R.id.g_remove, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final android.view.View.OnClickListener mCallback27;
  @Nullable
  private final android.view.View.OnClickListener mCallback28;
  @Nullable
  private final android.view.View.OnClickListener mCallback26;

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a `setViewModel` that runs during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only bit 0x2 attaches listeners. For example, the constructor's `invalidateAll` leaves flags
    // at 0x2, so the first pass attaches all three. A later `setViewModel` leaves 0x1, and this
    // block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.tvSpinner.setOnClickListener(mCallback26);
      this.tvSubmit.setOnClickListener(mCallback28);
      this.vRemoveImage.setOnClickListener(mCallback27);
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): view model
        flag 1 (0x2L): invalidate all
      flag mapping end*/

  public FragmentGiftPackFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 18 covers slots 0–17: the root, three clickable views and the fourteen
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentGiftPackFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar include is bound only when slot 4 was found; otherwise null is passed for it.
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[9]
      , (android.widget.CheckBox) bindings[10]
      , (android.widget.CheckBox) bindings[11]
      , (android.widget.CheckBox) bindings[12]
      , (com.selvavia.core.widget.NestScrollEditText) bindings[13]
      , (androidx.constraintlayout.widget.Group) bindings[17]
      , bindings[4] != null ? com.selvavia.shell.databinding.PieceDefaultToolbarBinding.bind((android.view.View) bindings[4]) : null
      , (android.widget.ImageView) bindings[15]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view tags used during mapping now that the views are held in fields.
    this.mboundView0.setTag(null);
    this.tvSpinner.setTag(null);
    this.tvSubmit.setTag(null);
    this.vRemoveImage.setTag(null);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    // listeners
    mCallback27 = new ViewClickListener(this, 2);
    mCallback28 = new ViewClickListener(this, 3);
    mCallback26 = new ViewClickListener(this, 1);
    // Runs last, once the listener fields are set, so the first `executeBindings` attaches
    // non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all bits with 0x2 rather than OR-ing, which also drops any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, such as right after `setViewModel` and before the next
      // `executeBindings`.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted, the same id `setViewModel` reports to
    // `notifyPropertyChanged`. Any other id returns false and changes nothing.
    if (17 == variableId) {
      setViewModel((com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel VM) {
    this.mViewModel = VM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of variable 17 before scheduling the rebind that clears the dirty bit.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so no change ever triggers a
    // rebind.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // VM != null
    boolean VMJavaLangObjectNull = false;
    // VM
    com.selvavia.shell.gamedetail.viewmodel.GiftPackFeedbackViewModel VM = mViewModel;

    // A null view model makes every click a no-op, and an unknown source id falls through without
    // action.
    switch(sourceId) {
      case 1: {
        VMJavaLangObjectNull = (VM) != (null);
        if (VMJavaLangObjectNull) {
          VM.showSpinner();
        }
        break;
      }
      case 2: {
        VMJavaLangObjectNull = (VM) != (null);
        if (VMJavaLangObjectNull) {
          VM.removeImage();
        }
        break;
      }
      case 3: {
        VMJavaLangObjectNull = (VM) != (null);
        if (VMJavaLangObjectNull) {
          VM.submit();
        }
        break;
      }
    }
  }
}
