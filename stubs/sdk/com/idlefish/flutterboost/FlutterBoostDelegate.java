// Stand-in for FlutterBoost's route delegate (com.idlefish.flutterboost.FlutterBoostDelegate), implemented by
// the app's FlutterBoostPlatform; a type only, as no Flutter route is ever pushed here.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
}
