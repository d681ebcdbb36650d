package com.belrofen.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrofen.sdk.service.BinderPoolService;

/**
 * Started by BinderPoolConnector from another process to bring the shell up: it starts
 * BinderPoolService, which the connector then binds, and closes.
 */
public class LauncherServiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, BinderPoolService.class));
        finish();
    }
}
