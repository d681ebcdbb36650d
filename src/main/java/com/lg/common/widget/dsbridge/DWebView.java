/*
 * Registers one bridge object under "_dsbridge", and its call method forwards to invoke. invoke
 * splits the name at its last dot, finds the namespace among the objects given to
 * addJavascriptObject, and calls the named public method by reflection. That namespace map is the
 * only shared state: add and remove change it, and every call from the page reads it.
 */
package com.lg.common.widget.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that lets the page call Java: objects added with addJavascriptObject under a
 * namespace ("" when null) expose their @JavascriptInterface methods that take one Object; the
 * page calls window._dsbridge.call("namespace.method", "{\"data\": ...}") and gets back
 * {"code": 0, "data": result}, or code -1 when there is no such method.
 */
public class DWebView extends WebView {
  private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

  public DWebView(Context context) {
    super(context);
    init();
  }

  public DWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public static void setWebContentsDebuggingEnabled(boolean enabled) {
    WebView.setWebContentsDebuggingEnabled(enabled);
  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void init() {
    getSettings().setJavaScriptEnabled(true);
    super.addJavascriptInterface(new Object() {
      @JavascriptInterface
      public String call(String methodName, String argStr) {
        return invoke(methodName, argStr);
      }
    }, "_dsbridge");
  }

  /**
   * A null object is ignored. Adding an object under a namespace that is already used replaces the
   * old object.
   */
  public void addJavascriptObject(Object object, String namespace) {
    if (object != null) {
      javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }
  }

  public void removeJavascriptObject(String namespace) {
    javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
  }

  String invoke(String methodName, String argStr) {
    JSONObject result = new JSONObject();
    try {
      // For "user.info.get" the namespace is "user.info" and the method is "get". "echo" has no
      // dot, so dot is -1 and the "" namespace is searched.
      int dot = methodName.lastIndexOf('.');
      String namespace = dot < 0 ? "" : methodName.substring(0, dot);
      String name = methodName.substring(dot + 1);
      Object target = javaScriptNamespaceInterfaces.get(namespace);
      // The argument string must be a JSON object; malformed JSON ends in the catch below with
      // code -1.
      Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
      Method method = target == null ? null : target.getClass().getMethod(name, Object.class);
      // Only methods marked @JavascriptInterface can be reached. When no object has the namespace,
      // method stays null. A missing method throws NoSuchMethodException, which also gives code
      // -1.
      if (method == null || !method.isAnnotationPresent(JavascriptInterface.class)) {
        return result.put("code", -1).toString();
      }
      // Without this, reflection refuses a public method that belongs to a non-public class, such
      // as an anonymous one.
      method.setAccessible(true);
      // Putting a null result leaves "data" out, so the page gets just {"code":0}. An exception
      // thrown by the method arrives wrapped and comes back as code -1.
      return result.put("code", 0).put("data", method.invoke(target, arg)).toString();
    } catch (JSONException | ReflectiveOperationException e) {
      try {
        return result.put("code", -1).toString();
      } catch (JSONException ignored) {
        return "{\"code\":-1}";
      }
    }
  }
}
