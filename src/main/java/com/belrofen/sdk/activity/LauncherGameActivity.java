package com.belrofen.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belrofen.sdk.utils.VirtualAppUtils;

/**
 * Trampoline of the shell that (re)starts a game in the game space: extras packageName, userid, and
 * either the client start params (AppManagerClient.launchGame) or restart (RestartAppReceiver,
 * AppManagerClient.restartGame).
 */
public class LauncherGameActivity extends Activity {

    public static final String EXTRA_CLIENT_START_PARAMS = "com.belrofen.sdk.client.clientstartparams";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("packageName");
        int userId = getIntent().getIntExtra("userid", 0);
        String params = getIntent().getStringExtra(EXTRA_CLIENT_START_PARAMS);
        if (packageName != null) {
            try {
                if (params != null) {
                    VirtualAppUtils.startAppWithParams(packageName, userId, params);
                } else {
                    VirtualAppUtils.launchAppActivity(packageName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
