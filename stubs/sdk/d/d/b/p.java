// Stand-in for Toaster's ToastUtils (com.hjq.toast.ToastUtils, obfuscated as d.d.b.p): k = init,
// x = setStyle (not applied: the platform toast look), H = show, as a short android Toast on the main thread.
package d.d.b;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import d.d.b.s.d_2;

public final class p {
    private static Application application;

    public static void k(Application app) {
        application = app;
    }

    public static void x(d_2 style) {
    }

    public static void H(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
