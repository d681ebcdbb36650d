// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions.OnPermissionCallback, obfuscated as d.d.a.h_2).
package d.d.a;

import java.util.List;

public interface h_2 {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
        g_2.a(this, permissions, doNotAskAgain);
    }
}
