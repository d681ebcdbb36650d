// Stand-in for FlutterBoost (com.idlefish.flutterboost.FlutterBoost). There is no Flutter engine in
// this build: setup keeps the application and the delegate and starts nothing.
package com.idlefish.flutterboost;

import android.app.Application;

public class FlutterBoost {

    public interface Callback {
        void onStart();
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private Application application;
    private FlutterBoostDelegate delegate;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.application = application;
        this.delegate = delegate;
    }
}
