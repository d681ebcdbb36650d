// Stand-in for XXPermissions (com.hjq.permissions.XXPermissions, obfuscated as d.d.a.a0): a0 = with, q = permission,
// s = request, k = isGranted, y = startPermissionActivity. Shows no request dialog: s answers each permission's
// current grant state (onGranted with the granted ones, onDenied with the others).
package d.d.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class a0 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private a0(Context context) {
        this.context = context;
    }

    public static a0 a0(Context context) {
        return new a0(context);
    }

    public static boolean k(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void y(Activity activity, List<String> permissions) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public a0 q(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void s(h_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (k(context, new String[]{permission}) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, false);
        }
    }
}
