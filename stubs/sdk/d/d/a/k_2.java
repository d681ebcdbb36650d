// Stand-in for XXPermissions' Permission (com.hjq.permissions.Permission, obfuscated as d.d.a.k_2): k_2.a.a = Group.STORAGE.
package d.d.a;

import android.Manifest;

public final class k_2 {
    public static final class a {
        public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
