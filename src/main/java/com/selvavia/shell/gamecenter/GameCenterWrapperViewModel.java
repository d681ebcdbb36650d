/*
 * A final view model adding nothing to BaseViewModel; its constructor only forwards the
 * Application.
 */
package com.selvavia.shell.gamecenter;

import android.app.Application;

import com.selvavia.core.base.BaseViewModel;

public final class GameCenterWrapperViewModel extends BaseViewModel {
    public GameCenterWrapperViewModel(Application application) {
        super(application);
    }
}
