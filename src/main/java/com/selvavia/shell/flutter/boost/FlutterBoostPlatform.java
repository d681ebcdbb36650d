package com.selvavia.shell.flutter.boost;

import com.idlefish.flutterboost.FlutterBoostDelegate;

/**
 * The app's FlutterBoost route delegate, handed to FlutterBoost.setup by AppWeaver.
 */
public class FlutterBoostPlatform implements FlutterBoostDelegate {
}
