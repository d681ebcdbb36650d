// Stand-in for RxPermissions 2's result (com.tbruyelle.rxpermissions2.Permission): a is the name, b granted,
// c shouldShowRequestPermissionRationale.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String a;
    public final boolean b;
    public final boolean c;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        a = name;
        b = granted;
        c = shouldShowRequestPermissionRationale;
    }
}
