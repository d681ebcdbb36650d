// Stand-in for VirtualApp's app callback interface (com.lody.virtual.client.e.b).
// h: before the application starts; k: the application is created; c: after it is created
// (all with package name, process name); a/g/d: activity created/resumed/destroyed. The stand-in core
// calls those six; l..q are later additions with empty defaults.
package com.lody.virtual.client.e;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public interface b {
    void a(Activity activity, Bundle savedInstanceState);
    void b(Activity activity, Bundle savedInstanceState);
    void c(String packageName, String processName, Application application);
    void d(Activity activity);
    void e(Activity activity);
    void f(Activity activity);
    void g(Activity activity);
    void h(String packageName, String processName, Context context);
    void i(Activity activity);
    void j(Activity activity);
    void k(String packageName, String processName, Application application);
    default void l(Activity activity) {}
    default void m(Activity activity) {}
    default void n(Activity activity) {}
    default void o(Activity activity, Bundle savedInstanceState) {}
    default void p(Activity activity) {}
    default void q(Activity activity, Bundle outState) {}
}
