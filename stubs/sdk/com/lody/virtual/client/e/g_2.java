// Stand-in for VirtualApp's settings policy base (com.lody.virtual.client.e.g_2), subclassed by SandboxPolicy.
// Defaults: intents pass unchanged, no package or name gets special treatment, no optional config.
package com.lody.virtual.client.e;

import android.content.Intent;

public abstract class g_2 {

    /** Optional config value returned by e(). */
    public interface a {}

    public Intent u(Intent intent) { return intent; }
    public boolean a(String pkg) { return false; }
    public boolean o(String pkg) { return false; }
    public boolean i(String pkg) { return false; }
    public boolean q(String name) { return false; }
    public boolean t(String pkg) { return false; }
    public String b() { return null; }
    public String c() { return null; }
    public String g() { return null; }
    public a e() { return null; }

    /** Host (main) package name. */
    public abstract String f();
    /** Ext (32-bit addon) package name. */
    public abstract String d();
    public abstract boolean s(String pkg);
    public abstract boolean p(String pkg);
    public abstract boolean r(String pkg);
    public abstract boolean h();
    public abstract boolean k();
    public abstract boolean l();
    public abstract boolean m();
    public abstract boolean n(Intent intent);
}
