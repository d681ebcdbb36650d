/*
 * Collects standalone Android helpers: foreground and screen checks, RxJava thread transformers
 * and interval timers, listener wrappers for LiveData, ViewPager, SeekBar, RecyclerView and
 * TextView, unit and byte-size conversions, HTML and string cleanup, Gson round-trips, and
 * clipboard and keyboard actions. The functions do not depend on each other except through a few
 * overloads: the click-debounce helpers pass a view id to ClickGuard, toBinding uses the
 * View.layoutInflater property, and fromHtml can hand renamed tags to a TagHandler. Several
 * helpers read ApplicationHolder.app instead of a passed-in context. Every timer returns a
 * Disposable that the caller holds to stop it.
 */
package com.lg.common.extensions

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.PowerManager
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.lg.common.toast.ToastHelper
import com.lg.common.utils.ClickGuard
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.ImageHelper
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.URI
import java.net.URISyntaxException
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Returns true only when the screen is interactive and a running process named exactly like the
 * package has foreground importance. A missing service or a null process list gives false.
 */
fun Context.isAppOnForeground(): Boolean {
    val activityManager =
        applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
    val appProcesses = activityManager.runningAppProcesses ?: return false
    val powerManager = this.getSystemService(Context.POWER_SERVICE)
    if (powerManager !is PowerManager) {
        return false
    }
    // PowerManager.isInteractive exists from API 20, so KitKat and older fall back to the
    // deprecated isScreenOn.
    val isScreenOn = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        powerManager.isInteractive
    } else {
        powerManager.isScreenOn
    }
    if (!isScreenOn) {
        return false
    }

    val packageName = applicationContext.packageName
    // Processes such as "pkg:remote" do not match, because only exact name equality counts.
    for (appProcess in appProcesses) {
        if (appProcess.processName == packageName &&
            appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        ) {
            return true
        }
    }
    return false
}

@Throws(URISyntaxException::class)
fun String.decodeURI(): String {
    // The multi-argument URI constructor percent-encodes characters that are illegal in a path,
    // and rawPath returns that encoded form, so "a b" yields "a%20b".
    val uri = URI(null, null, this, null)
    return uri.rawPath
}

/**
 * Apply with compose(): upstream work subscribes on the io scheduler and results arrive on the
 * Android main thread.
 */
fun <T> singleToMain(): SingleTransformer<T, T> {
    return SingleTransformer<T, T> { single ->
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> observableToMain(): ObservableTransformer<T, T> {
    return ObservableTransformer { observable ->
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, callback: (t: T) -> Unit) {
    // Null emissions are dropped, so the callback never receives null even when T is nullable.
    observe(owner, Observer {
        if (it != null) {
            callback.invoke(it)
        }
    })
}

/**
 * 供外部指定某个页面显示时的回调
 */
fun ViewPager.addOnPageChangeListener(onSelected: ((position: Int) -> Unit)? = null) {
    // Forwards only page selection; scroll and state callbacks are left empty.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            onSelected?.invoke(position)
        }
    })
}

fun View.addSelectableItemBackground() {
    val outValue = TypedValue()
    // Passing true for resolveRefs makes resourceId point at the final drawable, so the pressed
    // background follows the current theme.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    this.setBackgroundResource(outValue.resourceId)
}

fun View.removeSelectableItemBackground() {
    this.background = null
}

fun Long.bytesToSize(): String {
    val b = StringBuilder()
    val df = DecimalFormat("###.00")
    // Thresholds are checked from largest to smallest, and "###.00" always prints two decimals:
    // 1536 gives 1536/1024 = 1.5, shown as "1.50KB". 1 to 1023 prints as a whole number ("500B"),
    // and zero or negative prints "0B". The division is in Float, and DecimalFormat uses the
    // default locale's decimal separator.
    when {
        this >= 1024 * 1024 * 1024 -> {
            b.append(df.format(this / (1f * 1024 * 1024 * 1024)))
            b.append("GB")
        }
        this >= 1024 * 1024 -> {
            b.append(df.format(this / (1f * 1024 * 1024)))
            b.append("MB")
        }
        this >= 1024 -> {
            b.append(df.format(this / (1f * 1024)))
            b.append("KB")
        }
        this <= 0L -> {
            b.append("0B")
        }
        else -> {
            b.append(this.toInt())
            b.append("B")
        }
    }
    return b.toString()
}

inline fun <reified T : ViewBinding> ViewGroup.toBinding(): T {
    // Reflectively calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean)
    // with attachToParent false, so layout params come from this parent but the caller must add
    // the root itself.
    return T::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
        .invoke(null, layoutInflater, this, false) as T
}

/**
 * 对比String类型的list，是否相同（忽略顺序）
 * @param check2
 */
fun List<String>?.checkSameFromStringArray(check2: List<String>?): Boolean {
    if (this == check2) {
        return true
    }

    if (this == null && check2 == null) {
        return true
    }

    if (this == null || check2 == null) {
        return false
    }

    // Equal size plus containment both ways ignores order but not repeat counts: ["a","a","b"] and
    // ["a","b","b"] pass every check and return true.
    if (this.size != check2.size) {
        return false
    }

    for (data in this) {
        if (!check2.contains(data)) {
            return false
        }
    }

    for (data in check2) {
        if (!this.contains(data)) {
            return false
        }
    }

    return true
}

fun String.getFirstElementDividedByDivider(divider: String): String {
    var result = this
    // "a/b/c" with divider "/" gives "a". Without the divider, the string is returned unchanged.
    if (this.contains(divider)) {
        val r = this.split(divider).toTypedArray()
        result = r[0]
    }
    return result
}

fun String.clearHtmlFormatCompletely(): String {
    // Html.fromHtml turns markup into text. Newlines and non-breaking spaces then become plain
    // spaces, U+FFFC (the object replacement character left for images) becomes a space, and the
    // trim drops every leading or trailing character at or below ' ', control characters included.
    val result = Html.fromHtml(this).toString()
        .replace('\n', ' ')
        .replace('\u00A0', ' ')

    return result.replace('\uFFFC', ' ')
        .trim { it <= ' ' }
}

fun View.goneIf(predicate: Boolean) {
    visibility = if (predicate) View.GONE else View.VISIBLE
}

fun View.visibleIf(predicate: Boolean) {
    visibility = if (predicate) View.VISIBLE else View.GONE
}

fun throwException(message: String = "", predicate: Boolean = true) {
    // By default this throws unconditionally; pass predicate = false to skip the throw.
    if (predicate) {
        throw RuntimeException(message)
    }
}

/**
 * The body is empty, so both the message and the predicate are ignored.
 */
fun throwExceptionInDebug(message: String = "", predicate: Boolean = true) {
    // 线上不打印
}

fun <T> List<T>.safelyGetInRelease(index: Int): T? {
    // An index past the end returns null here. A negative index passes this check, and the
    // IndexOutOfBoundsException thrown by get is caught below, so -1 also yields null.
    if (index >= this.size) {
        throwExceptionInDebug("这里触发了数组越界，请检查 (index $index >= size ${this@safelyGetInRelease.size})")
        return null
    }

    return try {
        this[index]
    } catch (tr: IndexOutOfBoundsException) {
        tr.printStackTrace()
        null
    }
}

fun tryCatchInRelease(action: () -> Unit) {
    // Catches every Throwable, Errors included, logs it and returns normally, so the caller cannot
    // tell that the action failed.
    try {
        action()
    } catch (tr: Throwable) {
        tr.printStackTrace()
    }
}

fun tryWithDefaultCatch(action: () -> Unit) {
    try {
        action()
    } catch (tr: Throwable) {
        tr.printStackTrace()
    }
}

@Deprecated("为正确获取主题相关的 drawable，请传入 activity 上下文", ReplaceWith("toDrawable(context: Context)", imports = ["com.lg.common.extensions"]))
fun Int.toDrawable(): Drawable? {
    // Resource id 0 means "no drawable" and returns null instead of being looked up. The
    // application context resolves against the app theme, not an activity theme.
    if (this == 0) return null
    return ContextCompat.getDrawable(ApplicationHolder.app, this)
}

@Deprecated("为正确获取主题相关的颜色，请传入 activity 上下文", ReplaceWith("toColor(context: Context)", imports = ["com.lg.common.extensions"]))
fun Int.toColor(): Int {
    return ContextCompat.getColor(ApplicationHolder.app, this)
}

fun Int.toDrawable(context: Context): Drawable? {
    if (this == 0) return null
    return ContextCompat.getDrawable(context, this)
}

fun Int.toColor(context: Context): Int {
    return ContextCompat.getColor(context, this)
}

fun Int.toResString(): String {
    return ApplicationHolder.app.resources.getString(this)
}

/**
 * 同一 id 在 interval 毫秒内重复触发时不执行 action
 * @param interval
 * @param action 需要执行的业务，以闭包的方式处理，放在方法最后一个形参位置
 */
fun debounceActionWithInterval(id: Int, interval: Long = 300, action: (() -> Unit)? = null) {
    // The action runs only when ClickGuard does not report a fast click for this id and interval.
    if (!ClickGuard.isFastClick(id, interval)) {
        action?.invoke()
    }
}

fun View.debounceActionWithInterval(interval: Long = 300, action: (() -> Unit)? = null) {
    // The view's id is the key passed to ClickGuard, so views that share an id share one debounce
    // window.
    com.lg.common.extensions.debounceActionWithInterval(this.id, interval, action)
}

/**
 * count the occurrences of the char in string
 */
fun String.countOccurrences(char: String): Int {
    // Splitting on the literal delimiter keeps empty pieces, so the piece count is one more than
    // the delimiter count. For example, "a,b" gives two pieces with "," and so returns 1.
    return this.split(char).size - 1
}

fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener {
        // Resolves to the View overload, so the view's own id and the 300 ms default apply.
        debounceActionWithInterval { action() }
    }
}

fun String.subStringIfPossible(length: Int): String {
    var s = this
    if (s.length > length) {
        s = s.substring(0, length)
    }
    return s
}

fun String.insert(index: Int, string: String): String {
    // The index must lie within 0..length, or substring throws. For example, "abc".insert(1, "X")
    // gives "aXbc".
    val first = this.substring(0, index)
    val second = this.substring(index, length)
    return first + string + second
}

/////////////////////////////////////////////////////////
/*                   View & RecyclerView               */
/////////////////////////////////////////////////////////

fun Float.dip2px(): Int {
    // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10f at density
    // 2.75 gives 27.5 + 0.5, which becomes 28.
    val scale = ApplicationHolder.app.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

/**
 * Float.dip2px() and dip2px(Float) would both compile to a static dip2px(float) in the same file
 * class; the JvmName keeps their JVM signatures distinct.
 */
@JvmName("dip2pxOf")
fun dip2px(dp: Float): Int = dp.dip2px()

fun Float.px2dip(): Int {
    val scale = ApplicationHolder.app.resources.displayMetrics.density
    // Inverse of dip2px: 28f at density 2.75 gives 10.18 + 0.5, which becomes 10.
    return (this / scale + 0.5f).toInt()
}

fun Float.sp2px(): Int {
    // scaledDensity includes the user's font-size setting, so the result grows with system text
    // scaling.
    val scale = ApplicationHolder.app.resources.displayMetrics.scaledDensity
    return (this * scale + 0.5f).toInt()
}

fun View.getBitmapFromView(): Bitmap? {
    // The bitmap uses the current width and height, so createBitmap throws
    // IllegalArgumentException if either is 0, as before layout.
    val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    this.draw(canvas)
    return returnedBitmap
}

inline fun RecyclerView.doOnScrolledSpecificDistance(
    distanceX: Int = 0, distanceY: Int = 0,
    singleTimeEvent: Boolean = false, crossinline action: () -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Each onScrolled delta is compared on its own, not summed, and a threshold of 0
            // switches that axis off. crossinline is needed because action runs inside the
            // listener object.
            if ((distanceX != 0 && kotlin.math.abs(dx) > distanceX) || (distanceY != 0 && kotlin.math.abs(dy) > distanceY)) {
                action.invoke()

                if (singleTimeEvent) {
                    // With singleTimeEvent, the listener removes itself after the first trigger.
                    this@doOnScrolledSpecificDistance.removeOnScrollListener(this)
                }
            }
        }
    })
}

fun ViewPager.doOnScroll(
    onStateChanged: ((state: Int) -> Unit)? = null,
    onPageScrolled: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null,
    onPageSelected: ((position: Int) -> Unit)? = null
) {
    // Null callbacks are skipped. Each call adds another listener, so repeated calls stack up.
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onStateChanged?.invoke(state)
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            onPageScrolled?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected?.invoke(position)
        }
    })
}

fun ViewPager.doOnPageSelected(action: (position: Int) -> Unit) {
    // A non-null lambda binds to the extension overload above, which reports only selections.
    addOnPageChangeListener(action)
}

fun SeekBar.doOnSeekBarChangeListener(
    progressChange: ((progress: Int) -> Unit)? = null,
    onStopTrackingTouch: (() -> Unit)? = null
) {
    // setOnSeekBarChangeListener replaces any earlier listener. Progress is reported for
    // programmatic changes too, because fromUser is ignored.
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            progressChange?.invoke(progress)
        }

        override fun onStopTrackingTouch(seek: SeekBar?) {
            onStopTrackingTouch?.invoke()
        }

        override fun onStartTrackingTouch(seek: SeekBar?) {
        }
    })
}

fun ImageView.show(url: String?) {
    // A null url leaves the current image untouched; no placeholder is applied.
    if (url == null) return
    ImageHelper.loadImage(this.context, url, this)
}

fun ImageView.showAsCircle(url: String?, placeHolder: Int = 0) {
    ImageHelper.loadImageAsCircle(this.context, url, this, placeHolder)
}

fun View.setRoundedColorBackground(@ColorRes color: Int, radius: Float) {
    val shape = GradientDrawable()
    // The radius is taken in dp and converted with application density, while the color resolves
    // through the view's context.
    shape.cornerRadius = radius.dip2px().toFloat()
    shape.setColor(ContextCompat.getColor(context, color))
    this.background = shape
}

inline fun TextView.setTextChangedListener(crossinline action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null CharSequence is passed on as an empty string.
            action.invoke(s ?: "", start, before, count)
        }
    })
}

/**
 * Returns null for lists with fewer than two elements.
 */
fun <T> List<T>.secondOrNull(): T? = if (isNullOrEmpty()) null else getOrNull(1)

/**
 * Runs f and reports true, for listener callbacks that must return a handled flag.
 */
fun consume(f: () -> Unit): Boolean {
    f()
    return true
}

inline fun <reified T : Any> T.toJson(): String {
    return GsonUtils.toJson(this)
}

inline fun <reified T> String.toObject(): T? {
    return try {
        // The anonymous TypeToken subclass captures the reified T with its type arguments, so
        // "List<Foo>" keeps its element type. Malformed JSON is logged and gives null.
        GsonUtils.getGson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun countDownTimer(timeInSeconds: Long, block: (isFinish: Boolean, remainSeconds: Long) -> Unit): Disposable {
    var d: Disposable? = null
    // interval emits 0, 1, 2 and so on, with the first tick immediately. For timeInSeconds = 3,
    // block receives (false,3), (false,2) and (false,1), then (true,0) at three seconds, after
    // which the subscription disposes itself. The variable d is declared first so the lambda can
    // reference the subscription.
    d = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ index: Long ->
            if (index < timeInSeconds) {
                block.invoke(false, timeInSeconds - index)
            } else {
                block.invoke(true, 0)
                d?.let { if (!it.isDisposed) it.dispose() }
            }
        })
    return d
}

fun countUpTimer(startTime: Long, period: Long = 1000, block: (currentTime: Long) -> Unit): Disposable {
    var currentTime = startTime
    var d: Disposable? = null
    // The immediate first tick already adds period, so startTime 0 with period 1000 reports 1000,
    // 2000 and so on. It runs until the caller disposes it.
    d = Observable.interval(0L, period, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            currentTime += period
            block.invoke(currentTime)
        })
    return d
}

/* duration 执行间隔（毫秒） */
fun rxTimer(duration: Long, block: (index: Long) -> Unit): Disposable {
    var d: Disposable? = null
    // index starts at 0 on the immediate first tick and rises by one per tick, delivered on the
    // main thread.
    d = Observable.interval(0L, duration, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ index: Long ->
            block.invoke(index)
        })
    return d
}

/**
 * The CHINA locale guarantees a '.' separator, so toFloat can parse the text: 3.14159f with n = 2
 * becomes "3.14", then 3.14f.
 */
fun Float.roundTo(n: Int): Float = "%.${n}f".format(Locale.CHINA, this).toFloat()

fun String.containHtmlTag(): Boolean {
    // Matches '<', then any mix of quoted strings or characters other than quotes and '>', then
    // '>'. So "<b>" and "<a href='x>y'>" match, but "a < b" alone does not.
    val matcher = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").matcher(this)
    // 是否存在富文本标签
    return matcher.find()
}

fun String.replaceUnsupportedHtmlTag(): String {
    // "<ul>" becomes "<hul>" and so on. Html does not know these names, so it hands them to any
    // TagHandler passed to fromHtml.
    return this.replace("<ul", "<hul")
        .replace("</ul>", "</hul>")
        .replace("<li", "<hli")
        .replace("</li>", "</hli>")
        .replace("<ol", "<hol")
        .replace("</ol>", "</hol>")
}

fun String.removeVideoContent(): String {
    // (?s) lets '.' cross newlines, and the lazy ".*?" stops at the first "</div>" after the
    // container's opening tag.
    return Regex("(?s)<div class=\"insert-video-container\".*?</div>").replace(this, "")
}

fun String.copyText() {
    // An empty toast text suppresses the success toast.
    copyTextAndToast("")
}

fun String.copyTextAndToast(toastText: String = "复制成功") {
    try {
        val clipboardManager =
            ApplicationHolder.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, this@copyTextAndToast))
        if (!TextUtils.isEmpty(toastText)) {
            ToastHelper.showToast(ApplicationHolder.app, toastText)
        }
    } catch (e: SecurityException) {
        // The failure toast is shown even when toastText is empty.
        ToastHelper.showToast(ApplicationHolder.app, "复制失败，请重试")
    }
}

fun EditText.showKeyBoard() {
    // 延迟 300ms 后获取焦点并弹出软键盘
    this.postDelayed({
        this.requestFocus()
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, 0)
    }, 300)
}

fun String.removeInsertedContent(): String {
    return Regex("(?s)<div class=\"gh-internal-content content-right\".*?</div>").replace(this, "")
}

/**
 * Inflates with the view's own context, so the view's theme applies. toBinding relies on this
 * property.
 */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

fun String?.getExtension(): String? {
    return try {
        // Only the last dot counts: "a.tar.gz" gives "gz", "file." gives an empty string, and a
        // name without a dot or a null receiver gives null.
        val ext = this?.let {
            val index = it.lastIndexOf('.')
            if (index == -1) {
                null
            } else {
                it.substring(index + 1)
            }
        }
        ext
    } catch (t: Throwable) {
        t.printStackTrace()
        null
    }
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun String.eliminateDoubleQuote(): String {
    // Every double quote becomes a single quote: say "hi" becomes say 'hi'.
    return this.replace("\"", "'")
}

fun String.fromHtml(
    imageGetter: Html.ImageGetter? = null,
    tabHandler: Html.TagHandler? = null
): Spanned {
    // FROM_HTML_MODE_COMPACT separates block elements with a single newline. tabHandler is passed
    // as the TagHandler for unknown tags.
    return HtmlCompat.fromHtml(
        this, HtmlCompat.FROM_HTML_MODE_COMPACT,
        imageGetter, tabHandler
    )
}

@Suppress("NOTHING_TO_INLINE")
inline fun debugOnly(f: () -> Unit) {
    // 发布包中为空操作
}
