/*
 * Weaves into App.postInit with Lancet so FlutterBoost is set up right after the app's own
 * post-init work; the woven method and direct callers both go through the static postInit.
 */
package com.selvavia.shell.flutter.weaver;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.selvavia.shell.flutter.boost.FlutterBoostPlatform;

import me.ele.lancet.base.Origin;
import me.ele.lancet.base.This;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class AppWeaver {

    final private String TARGET_CLASS = "com.selvavia.App";
    final private String POST_INIT = "postInit";

    public static boolean isInitialized = false;

    // Woven into App.postInit: runs the original body, then sets up FlutterBoost.
    @Insert(POST_INIT)
    @TargetClass(TARGET_CLASS)
    public void postInit(boolean flag) {
        Origin.callVoid();
        AppWeaver.postInit((Application) This.get());
    }

    public static void postInit(Application application) {
        // The static flag is shared by every caller, so calls after the first setup do nothing.
        if (!isInitialized) {
            FlutterBoost.instance().setup(application, new FlutterBoostPlatform(), null);
            isInitialized = true;
        }
    }
}
