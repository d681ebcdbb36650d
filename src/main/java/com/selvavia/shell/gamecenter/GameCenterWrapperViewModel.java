package com.selvavia.shell.gamecenter;

import android.app.Application;

import com.selvavia.core.base.f_2;

/**
 * Declares no members of its own; all behavior is inherited.
 */
public final class GameCenterWrapperViewModel extends f_2 {
    /**
     * Passes the application unchanged to the superclass constructor.
     */
    public GameCenterWrapperViewModel(Application application) {
        super(application);
    }
}
