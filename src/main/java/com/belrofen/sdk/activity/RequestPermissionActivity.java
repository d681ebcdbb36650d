package com.belrofen.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Asks, on behalf of the game space, for the storage permissions that games read and write their
 * data with (AppManagerClient.openPermissionRequest / createRequestPermissionIntent), then closes.
 */
public class RequestPermissionActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
