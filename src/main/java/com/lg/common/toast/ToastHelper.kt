/*
 * Shows one tracked toast at a time on the UI executor, with an optional app-wide custom view and
 * optional listener callbacks. Each request cancels the previous toast and gets a new one from
 * ToastHandler.INSTANCE. The toast is held only weakly and is positioned by the caller's gravity
 * or by system resource defaults. The setter methods store closures in shared object state, which
 * each later showToast task reads when it runs.
 */
package com.lg.common.toast

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.lg.common.AppExecutor
import com.lg.common.extensions.ApplicationHolder
import java.lang.ref.WeakReference

object ToastHelper {

  /**
   * The reference is weak, so get() can return null; that is why every use goes through getToast()
   * with a safe call.
   */
  private var mToast: WeakReference<Toast>? = null
  // 全局设置自定义的 Toast View
  private var mGetCustomToastLayoutClosure: ((String) -> View?)? = null
  // 全局 Toast 显示回调闭包
  private var mShowToastCallbackClosure: ((String) -> Unit)? = null

  private var mShowToastCallbackClosureWithMap: ((String, HashMap<String, String>) -> Unit)? = null

  private fun getToast(): Toast? {
    return mToast?.get()
  }

  /**
   * Reads the framework's config_toastDefaultGravity integer. If that resource is missing,
   * getIdentifier yields 0, the lookup throws, and the toast falls back to bottom centre.
   */
  private fun getToastDefaultGravity(context: Context): Int {
    return try {
      val identifier = Resources.getSystem().getIdentifier("config_toastDefaultGravity", "integer", "android")
      context.resources.getInteger(identifier)
    } catch (e: Resources.NotFoundException) {
      e.printStackTrace()
      Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
    }

  }

  /**
   * The fallback converts 24dp to pixels, rounding to the nearest pixel; for example, a density of
   * 2.75 gives 66.5, which becomes 66.
   */
  private fun getToastOffset(context: Context): Int {
    return try {
      val identifier = Resources.getSystem().getIdentifier("toast_y_offset", "dimen", "android")
      context.resources.getDimensionPixelSize(identifier)
    } catch (e: Resources.NotFoundException) {
      e.printStackTrace()
      (24 * context.resources.displayMetrics.density + 0.5f).toInt()
    }
  }

  @JvmStatic
  fun toast(message: String) {
    ToastHelper.showToast(ApplicationHolder.app, message)
  }

  @JvmStatic
  fun toastWithMap(message: String, map: HashMap<String, String>) {
    ToastHelper.showToast(ApplicationHolder.app, message, map = map)
  }

  fun setGlobalCustomToastLayout(getCustomToastLayout: (String) -> View?) {
    this.mGetCustomToastLayoutClosure = getCustomToastLayout
  }

  /**
   * 设置 Toast 显示回调
   *
   * @param toastCallback Toast 显示后的回调
   */
  fun setGlobalToastCallbackClosure(toastCallback: (String) -> Unit) {
    mShowToastCallbackClosure = toastCallback
  }

  fun setGlobalToastCallbackClosureWithMap(toastCallback: (String, HashMap<String, String>) -> Unit) {
    this.mShowToastCallbackClosureWithMap = toastCallback
  }

  /**
   * @param context    Context
   * @param message    Toast Message
   * @param gravity    Toast show gravity
   * @param yOffset    Toast y offset
   * @param map        回调附带的参数
   */

  fun showToast(
      context: Context,
      message: String,
      gravity: Int = -1,
      yOffset: Int = 0,
      map: HashMap<String, String>? = null) {
    // An empty message shows nothing and fires no callback.
    if (message.isEmpty()) return

    // The layout, gravity and callback closures are read when the task runs, not when showToast is
    // called.
    AppExecutor.uiExecutor.execute {
      // Cancels the earlier toast before its reference is replaced; otherwise it would stay
      // visible and untracked.
      getToast()?.cancel()
      val toast = ToastHandler.INSTANCE.getToastInstance(context, message, Toast.LENGTH_SHORT)
      val customToastLayout: View? = mGetCustomToastLayoutClosure?.invoke(message)
      if (customToastLayout != null) {
        toast.view = customToastLayout
      }

      mToast = WeakReference(toast)

      // A gravity of -1 means "use the system defaults", so yOffset only takes effect when an
      // explicit gravity is given.
      if (gravity != -1) {
        getToast()?.setGravity(gravity, 0, yOffset)
      } else {
        getToast()?.setGravity(getToastDefaultGravity(context), 0, getToastOffset(context))
      }

      getToast()?.show()

      // Toast 显示回调
      mShowToastCallbackClosure?.invoke(message)

      // Fires even when no map was passed, in which case it receives a new empty map.
      mShowToastCallbackClosureWithMap?.invoke(message, map ?: HashMap())
    }
  }
}
