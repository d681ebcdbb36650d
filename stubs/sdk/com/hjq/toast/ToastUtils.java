// Stand-in for the Toast framework's ToastUtils (com.hjq.toast): init with the Application, a style, show text.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {

    private static Application application;
    private static IToastStyle style;

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    /** Shows text as a short toast on the main thread; before init nothing is shown. */
    public static void show(CharSequence text) {
        if (application == null) return;
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
