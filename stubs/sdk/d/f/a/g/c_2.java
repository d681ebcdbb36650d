// Stand-in for the Kuaishou ad-monitor SDK's TurboAgent (com.kwai.monitor.log.TurboAgent, obfuscated as
// d.f.a.g.c_2): a = init, k = onAppActive, B and t = report calls, y/w = onPageResume/onPagePause.
// No attribution here: every call does nothing.
package d.f.a.g;

import android.app.Activity;

public final class c_2 {
    public static void a(d_2 config) {
    }

    public static void k() {
    }

    public static void B() {
    }

    public static void t(double value) {
    }

    public static void y(Activity activity) {
    }

    public static void w(Activity activity) {
    }
}
