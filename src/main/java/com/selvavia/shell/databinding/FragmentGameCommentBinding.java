/*
 * Abstract data binding for the game comment screen, which has a comment input field, a rating
 * bar, the game icon and name, rule texts, a word count, and toolbar views. It holds a
 * GameCommentViewModel that only the generated subclass assigns. The static inflate and bind
 * overloads resolve the layout through the default binding component and ViewDataBinding.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lg.common.widget.GameIconView;
import com.lg.common.widget.StatusBarView;
import com.selvavia.core.widget.CustomRatingBar;
import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.viewmodel.GameCommentViewModel;

public abstract class FragmentGameCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final GameIconView ivIcon;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvCommentRule1;

  @NonNull
  public final TextView tvCommentRule2;

  @NonNull
  public final TextView tvCommentRule3;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvStarTips;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvWordsNumber;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Set through the subclass's setViewModel and returned as-is by getViewModel, so it is null
   * until a view model is set.
   */
  @Bindable
  protected GameCommentViewModel mViewModel;

  /**
   * Takes the views the generated subclass located in the inflated layout and stores them as final
   * fields, so they stay fixed for the binding's lifetime.
   */
  protected FragmentGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, GameIconView ivIcon, ImageView ivLeft, CustomRatingBar ratingBar,
      StatusBarView statusBar, TextView tvCommentRule1, TextView tvCommentRule2,
      TextView tvCommentRule3, TextView tvGameName, TextView tvStarTips, TextView tvToolbarTitle,
      TextView tvWordsNumber, View vLine1, View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivIcon = ivIcon;
    this.ivLeft = ivLeft;
    this.ratingBar = ratingBar;
    this.statusBar = statusBar;
    this.tvCommentRule1 = tvCommentRule1;
    this.tvCommentRule2 = tvCommentRule2;
    this.tvCommentRule3 = tvCommentRule3;
    this.tvGameName = tvGameName;
    this.tvStarTips = tvStarTips;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvWordsNumber = tvWordsNumber;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * The implementation is expected to store the view model and schedule a rebind so bound
   * expressions pick it up.
   */
  public abstract void setViewModel(@Nullable GameCommentViewModel viewModel);

  @Nullable
  public GameCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates fragment_game_comment and returns its generated binding typed as this
    // class.
    return ViewDataBinding.<FragmentGameCommentBinding>inflateInternal(inflater, R.layout.fragment_game_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a view tree.
    return ViewDataBinding.<FragmentGameCommentBinding>inflateInternal(inflater, R.layout.fragment_game_comment, null, false, component);
  }

  @Deprecated
  public static FragmentGameCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_game_comment; the library's bind
    // fails for any other root.
    return (FragmentGameCommentBinding)bind(component, view, R.layout.fragment_game_comment);
  }
}
