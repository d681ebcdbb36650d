/*
 * Subclass of the framework's g_2 policy base that returns the shell package from f and the addon
 * package from d. It answers package, intent and device queries with fixed rules, and several
 * overrides simply defer to the base class.
 */
package com.belrofen.sdk.shield;

import android.content.Intent;
import android.os.Build;

import com.lody.virtual.client.c_2;
import com.lody.virtual.client.e.g_2;
import com.lody.virtual.client.e.h_2;

public class SandboxPolicy extends g_2 {
    @Override
    public Intent u(Intent intent) {
        try {
            // Returns the launch intent of the package from f. Only a Throwable falls back to the
            // base class, so a null launch intent is returned as null.
            return h_2.h().I().getLaunchIntentForPackage(f());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.u(intent);
    }

    @Override
    public boolean a(String packageName) {
        return super.a(packageName);
    }

    @Override
    public boolean o(String packageName) {
        return super.o(packageName);
    }

    @Override
    public boolean s(String packageName) {
        return false;
    }

    @Override
    public String b() {
        return super.b();
    }

    @Override
    public String c() {
        return super.c();
    }

    @Override
    public g_2.a e() {
        return super.e();
    }

    @Override
    public String f() {
        return "com.selvavia.shell";
    }

    @Override
    public boolean h() {
        return false;
    }

    @Override
    public String g() {
        return super.g();
    }

    @Override
    public String d() {
        return "com.selvavia.shell.addon";
    }

    @Override
    public boolean i(String packageName) {
        return super.i(packageName);
    }

    @Override
    public boolean l() {
        return c_2.get().getAppInfo() != null &&
                "com.kwgames.packagefactory".equals(c_2.get().getAppInfo().a_4);

    }

    @Override
    public boolean m() {
        // && binds tighter than ||, so each null check guards only its own contains call. The
        // substring match is case-sensitive.
        return Build.BRAND != null && Build.BRAND.contains("google")
                || Build.MANUFACTURER != null && Build.MANUFACTURER.contains("google");
    }

    @Override
    public boolean n(Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        // True for the text-to-speech service action or the contact-directory MIME type, whatever
        // the intent's data.
        if ("android.intent.action.TTS_SERVICE".equals(action)
                || "vnd.android.cursor.dir/contact".equals(type)) {
            return true;
        }
        // Otherwise true only for a data URI whose scheme is market. The null check keeps intents
        // without data from throwing.
        return (intent.getData() != null && "market".equals(intent.getData().getScheme()));
    }

    @Override
    public boolean k() {
        return true;
    }

    @Override
    public boolean p(String pkg) {
        // One extra package qualifies only while a specific package is current; the four listed
        // below always qualify.
        if (("com.wodidashi.avalon".equals(c_2.get().getCurrentPackage()) && "com.huawei.hwid".equals(pkg))) {
            return true;
        }
        return "com.tencent.mm".equals(pkg)
                || "com.eg.android.AlipayGphone".equals(pkg)
                || "com.tencent.mobileqq".equals(pkg)
                || "com.unionpay".equals(pkg);
    }

    @Override
    public boolean q(String val) {
        if (val.startsWith("VA_BroadcastTest_")) {
            return true;
        }
        // Prefix match, so the addon package name also passes through the shell package prefix.
        if (val.startsWith("com.selvavia.shell") || val.startsWith("com.belrofen.sdk") || val.startsWith("com.selvavia.gamespace")) {
            return true;
        }
        return super.q(val);
    }

    @Override
    public boolean r(String s) {
        return s.equals("com.feiyu.carrot3.aligames") || s.equals("com.feiyu.carrot3");
    }

    @Override
    public boolean t(String pkg) {
        return super.t(pkg);
    }

}
