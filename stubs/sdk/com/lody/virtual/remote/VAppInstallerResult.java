// Stand-in for VirtualApp's VAppInstallerResult: b is the status, 0 on success.
package com.lody.virtual.remote;

public class VAppInstallerResult {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_BAD_APK = 1;
    public static final int STATUS_NOT_FOUND = 2;
    public static final int STATUS_COPY_FAILED = 3;

    public final String a;
    public final int b;

    public VAppInstallerResult(String packageName, int status) {
        a = packageName;
        b = status;
    }
}
