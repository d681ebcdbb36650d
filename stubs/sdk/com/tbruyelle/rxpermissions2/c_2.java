// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.c_2, RxPermissions): shows no request dialog;
// r() and s() emit, for each permission in order, its current grant state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class c_2 {
    private final FragmentActivity activity;

    public c_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> r(String... permissions) {
        return s(permissions);
    }

    public Observable<Permission> s(String... permissions) {
        return Observable.fromArray(permissions).map(name -> new Permission(name,
                ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED,
                ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
    }
}
