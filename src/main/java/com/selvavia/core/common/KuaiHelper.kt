/*
 * Builds a d_2 configuration from the application, literal id and name strings, App.channel and
 * false, then passes the built object to c_2.a. It then calls c_2.k, c_2.B and c_2.t(1.0) in turn
 * and registers activity callbacks that forward each resume to c_2.y and each pause to c_2.w. init
 * should be called once per process, because each call registers another set of callbacks.
 */
package com.selvavia.core.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.selvavia.App

import d.f.a.g.c_2
import d.f.a.g.d_2

object KuaiHelper {
    fun init(application: Application) {
        d_2.a()
            .b(application)
            .d("YOUR_APP_ID")
            .e("YOUR_APP_NAME")
            .c(App.channel)
            .f(false)
            .a().apply {
                c_2.a(this)
            }
        c_2.k()
        c_2.B()
        c_2.t(1.0)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                c_2.y(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                c_2.w(activity)
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
