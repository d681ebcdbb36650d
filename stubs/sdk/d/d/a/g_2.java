// Stand-in for XXPermissions' OnPermissionCallback default-method holder (d.d.a.g_2): a = the default onDenied, which does nothing.
package d.d.a;

import java.util.List;

public final class g_2 {
    public static void a(h_2 callback, List<String> permissions, boolean doNotAskAgain) {
    }
}
