/*
 * Declares the binding for one recently played game list item. It keeps the item's five views,
 * which are looked up once in the constructor, and holds the current download entity as its
 * bindable variable. Callers get an instance from an inflate overload, which inflates the item
 * layout, or from bind, which wraps a view that is already inflated. Both routes hand off to the
 * data binding library and use the default component when none is given. Writing the entity is
 * left to the subclass, which then refreshes the views from it.
 */
package com.selvavia.shell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lg.common.widget.GameIconView;
import com.selvavia.core.download.DownloadEntity;
import com.selvavia.shell.R;

public abstract class ItemHomeRecentlyPlayedGameBinding extends ViewDataBinding {
    @NonNull
    public final View dotView;

    @NonNull
    public final GameIconView iconBG;

    @NonNull
    public final GameIconView iconIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the last entity given to setDownloadEntity. It stays null until one is set, and
     * getDownloadEntity returns it unchanged.
     */
    @Bindable
    protected DownloadEntity mDownloadEntity;

    /**
     * The views arrive already resolved, so each view field can be final and non-null.
     * _localFieldCount is how many observable fields the subclass tracks.
     */
    protected ItemHomeRecentlyPlayedGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dotView, GameIconView iconBG, GameIconView iconIv, TextView nameTv, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotView = dotView;
        this.iconBG = iconBG;
        this.iconIv = iconIv;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the entity, mark it dirty and request a rebind. A null value is
     * accepted.
     */
    public abstract void setDownloadEntity(@Nullable DownloadEntity downloadEntity);

    @Nullable
    public DownloadEntity getDownloadEntity() {
        return mDownloadEntity;
    }

    /**
     * Unless attachToRoot is true, root only supplies layout params and the item is not added to
     * it.
     */
    @NonNull
    public static ItemHomeRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRecentlyPlayedGameBinding>inflateInternal(inflater, R.layout.item_home_recently_played_game, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecentlyPlayedGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemHomeRecentlyPlayedGameBinding>inflateInternal(inflater, R.layout.item_home_recently_played_game, null, false, component);
    }

    /**
     * The view must be the root of the item layout, because the layout id passed below selects how
     * its child views are found.
     */
    @NonNull
    public static ItemHomeRecentlyPlayedGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeRecentlyPlayedGameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeRecentlyPlayedGameBinding) bind(component, view, R.layout.item_home_recently_played_game);
    }
}
