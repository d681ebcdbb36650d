/*
 * Declares the data-binding contract for the fragment_game_comment_detail layout: public view
 * references supplied by a concrete subclass, a bindable view model slot, and static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Every bind
 * overload ends in ViewDataBinding.bind with the same id, so the library chooses the
 * implementation that matches the view.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lg.common.widget.StatusBarView;
import com.selvavia.shell.R;
import com.selvavia.shell.gamedetail.GameCommentDetailViewModel;

public abstract class FragmentGameCommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbVote;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView tvBaseLine;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final View vLine1;

    /**
     * Current view model. Only the subclass's setViewModel writes it and getViewModel returns it,
     * so it stays null until one is set.
     */
    @Bindable
    protected GameCommentDetailViewModel mViewModel;

    /**
     * Stores the views the subclass has already located, each one as passed. _localFieldCount
     * tells the base class how many observable fields the subclass will register.
     */
    protected FragmentGameCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          CheckBox cbVote, ImageView ivAvatar, ImageView ivLeft, ImageView ivPhone,
          AppCompatRatingBar ratingBar, StatusBarView statusBar, TextView tvBaseLine,
          TextView tvComment, TextView tvDate, TextView tvPhone, TextView tvToolbarTitle,
          TextView tvUserName, View vLine1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbVote = cbVote;
        this.ivAvatar = ivAvatar;
        this.ivLeft = ivLeft;
        this.ivPhone = ivPhone;
        this.ratingBar = ratingBar;
        this.statusBar = statusBar;
        this.tvBaseLine = tvBaseLine;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.tvPhone = tvPhone;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvUserName = tvUserName;
        this.vLine1 = vLine1;
    }

    /**
     * The implementation also marks bindings dirty and schedules a rebind, so changing the model
     * never updates the views immediately.
     */
    public abstract void setViewModel(@Nullable GameCommentDetailViewModel viewModel);

    @Nullable
    public GameCommentDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    @Deprecated
    public static FragmentGameCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
          ) {
        return ViewDataBinding.<FragmentGameCommentDetailBinding>inflateInternal(inflater, R.layout.fragment_game_comment_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGameCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentGameCommentDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGameCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentGameCommentDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGameCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return FragmentGameCommentDetailBinding.inflate(inflater, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FragmentGameCommentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGameCommentDetailBinding bind(@NonNull View view,
          @Nullable Object component) {
        return (FragmentGameCommentDetailBinding)bind(component, view, R.layout.fragment_game_comment_detail);
    }
}
