package com.belrofen.sdk.shield;

import android.app.Application;

/**
 * Hands the host Application to the VirtualApp core of a game process (VirtualSdkApp registers it
 * beside GuardCallbacks and TaskLabelFilter).
 */
public class ApplicationHelper {

    private final Application application;

    public ApplicationHelper(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
