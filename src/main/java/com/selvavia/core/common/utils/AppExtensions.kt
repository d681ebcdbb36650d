package com.selvavia.core.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.lg.common.extensions.fromHtml
import com.lg.common.utils.GsonUtils
import com.lg.common.utils.ImageHelper
import com.selvavia.core.base.BaseFragment
import com.selvavia.core.common.log.meta.MetaUtil
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.extension.*
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.core.scheme.util.ClickableSpanNoUnderLine
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.main.CommonActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Decodes as UTF-8. Any decode error is printed and turned into an empty string, so a caller
 * cannot tell bad input from empty input.
 */
fun String.base64Decode(): String {
    return try {
        String(Base64.decode(this, Base64.DEFAULT), charset("UTF-8"))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Base64.DEFAULT wraps long output across lines and ends it with a newline, so the result may hold
 * line breaks.
 */
fun String.base64Encode(): String {
    return try {
        String(Base64.encode(this.toByteArray(charset("UTF-8")), Base64.DEFAULT))
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * Runs f when the process name is unknown or equals the main package name, and skips it silently
 * in every other process.
 */
fun Context.doOnMainProcessOnly(f: () -> Unit) {
    val currentProcessName = ProcessUtils.obtainProcessName(this)
    if (currentProcessName == null || "com.selvavia.shell" == currentProcessName) {
        f.invoke()
    } else {
        // Reads caller method names from fixed stack depths and drops them; any exception from
        // that lookup is only printed.
        try {
            // 仅生成调用方描述，不做输出
            val callerLogText = "Block one useless sub process method call from " +
                    "${Thread.currentThread().stackTrace[3].methodName} -> ${Thread.currentThread().stackTrace[2].methodName}."
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/**
 * A null receiver yields an empty CharSequence before any HTML parsing happens.
 */
fun String?.fromHtmlToDeepLink(imageGetter: Html.ImageGetter? = null, tagHandler: Html.TagHandler? = null): CharSequence {
    this ?: return ""
    val text = fromHtml(imageGetter, tagHandler)
    // Spans are rewritten only when the parsed text is a SpannableStringBuilder; any other result
    // is returned with its spans untouched.
    if (text is SpannableStringBuilder) {
        val spans = text.getSpans(0, text.length, Any::class.java)
        // Each span is removed and set again at its old start, end and flags, so ranges survive;
        // only URLSpan is swapped for the no-underline clickable span with the same url.
        spans.reversed().forEach {
            val spanStart = text.getSpanStart(it)
            val spanEnd = text.getSpanEnd(it)
            val spanFlags = text.getSpanFlags(it)
            text.removeSpan(it)
            var span = it
            when (span) {
                is URLSpan -> {
                    span = ClickableSpanNoUnderLine(span.url)
                }
            }
            text.setSpan(span, spanStart, spanEnd, spanFlags)
        }
    }
    // Drops a single trailing newline. For example, text ending in two newlines keeps one.
    return text.removeSuffix("\n")
}

val Activity.contentFragmentBusinessId: String
    get() {
        // Falls back to "unknown" for any activity that is not a CommonActivity.
        return (this as? CommonActivity)?.contentFragmentBusinessId ?: "unknown"
    }

val Activity.contentFragmentName: String
    get() {
        return (this as? CommonActivity)?.contentFragmentSimpleName ?: "unknown"
    }

/**
 * Based on identity hash, so it is stable for one activity instance but not across recreation.
 */
val Activity.uniqueId: String
    get() = System.identityHashCode(this).toString()

fun View.glideClear() {
    var current = this.context
    if (!ImageHelper.isValidContextForGlide(current)) return
    // Unwraps one ContextWrapper layer so Glide is bound to the hosting Activity rather than the
    // wrapper.
    if (current is ContextWrapper && current.baseContext is Activity) {
        current = current.baseContext
    }
    GlideRequestsProvider.with(current).clear(this)
}

/**
 * JvmName keeps this getter from clashing with the function of the same name on the JVM. A null
 * game is never in appointment mode.
 */
@get:JvmName("isAppointmentEnableProperty") val Game?.isAppointmentEnable: Boolean get() = isAppointmentEnable()
fun Game?.isAppointmentEnable(): Boolean {
    val nonNull = this ?: return false
    return nonNull.downloadSwitch.status == "appointment"
}

/**
 * This is not the exact negation of isEnableDownload: with status "appointment", a non-null apk
 * and a url, both return false.
 */
fun Game.isDisableDownload() =
    downloadSwitch.status == "off" || apk == null || url.isEmpty()

fun Game.isEnableDownload(): Boolean {
    return downloadSwitch.status == "on" && apk != null && url.isNotEmpty()
}

fun Context.isIntentAvailable(intent: Intent): Boolean {
    return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
}

/**
 * 扩展函数：判断 TextView 是否被截断（是否需要展开）
 * 检查文本是否有行被省略
 */
fun TextView.isNeedShowMore(): Boolean {
    // Needs a laid-out TextView. Only the last line's ellipsis count is checked, so truncation
    // shows only when ellipsizing is set.
    if (!onPreDraw()) return false
    val layout = layout ?: return false
    val lineCount = layout.lineCount
    return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
}

fun View.isSafeAccess(): Boolean {
    var ctx: Context = context
    // Same one-level unwrap as glideClear. Non-AppCompat contexts always count as safe.
    if (ctx is ContextWrapper && ctx.baseContext is Activity) {
        ctx = ctx.baseContext
    }
    return ctx !is AppCompatActivity || ctx.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}

@get:JvmName("isVaGameProperty") val Game.isVaGame: Boolean get() = isVaGame()
fun Game.isVaGame(): Boolean {
    // These package names and 32-bit CPUs are never VA games, whatever the download record says.
    if (packageName == "com.selvavia.gamespace" ||
        packageName == "com.selvavia.gamespace.addon" ||
        packageName == "com.selvavia.shell.addon" ||
        MetaUtil.isCpu32()
    ) {
        return false
    }
    // A stored download entity overrides the game's own runType. Without one, for example runType
    // "download", the result is false.
    val downloadEntity = DownloadRepository.findDownloadEntityById(this.id)

    return if (downloadEntity != null) {
        downloadEntity.isVaGame
    } else {
        this.runType != "download"
    }
}

fun String.keepNormalVersion(): String {
    val sb = StringBuffer()
    // Keeps every digit and dot in order. For example, "v1.2.3-beta" becomes "1.2.3", and "1.0
    // (build 7)" becomes "1.07".
    val matcher = Pattern.compile("[\\d.]").matcher(this)
    while (matcher.find()) {
        sb.append(matcher.group())
    }
    return sb.toString()
}

/**
 * 自动加载 HTML，将其转换为 SpannableStringBuilder,创建 Spannable 来操作富文本
 * 并为链接分配点击区域触发deeplink
 */
fun TextView?.makeDeeplink(string: String, imageGetter: Html.ImageGetter? = null) {
    // The HTML is parsed even when the receiver is null; only the view updates are skipped.
    val htmlText = string.fromHtmlToDeepLink(imageGetter)
    // 设置支持链接点击
    this?.movementMethod = LinkMovementMethod.getInstance()
    // 输出结果
    this?.text = htmlText
}

fun View.removeFromParent() {
    // Removal waits 100 ms. Errors from the cast or from removeView are swallowed, so a failed
    // removal leaves the view in place without notice.
    this.postDelayed(
        {
            try {
                if (this.parent != null) {
                    try {
                        (this.parent as ViewGroup).removeView(this)
                    } catch (e: Exception) {
                        javaClass.simpleName
                    }
                } else {
                    javaClass.simpleName
                }
            } catch (e: Exception) {
                // simply ignore
                Log.getStackTraceString(e)
            }
        },
        100
    )
}

fun BaseFragment.setBackgroundColor(color: Int) {
    // isAdded is checked first because requireActivity throws when the fragment is detached. Hosts
    // other than CommonActivity are ignored.
    if (isAdded) {
        val activity = requireActivity()
        if (activity is CommonActivity) {
            activity.setContainerBackgroundColor(color)
        }
    }
}

fun BaseFragment.setTitle(title: String) {
    if (isAdded) {
        val activity = requireActivity()
        if (activity is CommonActivity) {
            activity.setTitle(title)
        }
    }
}

fun BaseFragment.setTitle(@StringRes resId: Int) {
    if (isAdded) {
        val activity = requireActivity()
        if (activity is CommonActivity) {
            activity.setTitle(getString(resId))
        }
    }
}

/**
 * snapMode applies to both axes. Nothing happens when no layout manager is attached.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {

    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode

        override fun getHorizontalSnapPreference(): Int = snapMode

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // 此处返回滑动每像素所需的时间，返回值越大，滑动越慢，返回值越小，滑动越快
            val rv = this@smoothSnapToPosition
            // Uses the full scroll range of the scrolling axis. For example, a range of 5000 px
            // gives 0.1 ms per pixel, so longer lists scroll faster per pixel.
            val range = if (rv.layoutManager?.canScrollHorizontally() == true) rv.computeHorizontalScrollRange() else rv.computeVerticalScrollRange()
            return 500f / range

        }
    }
    // 目标item的位置
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * 这个game可转换为Download
 */
fun Game.toDownloadEntity(): DownloadEntity {
    // isVaGame is worked out at conversion time, so it reflects the repository and CPU checks at
    // that moment.
    return DownloadEntity(
        id = id,
        desc = brief,
        url = url,
        displayName = name,
        nameSuffix = nameSuffix,
        nameSuffixSymbol = nameSuffixSymbol,
        nameTag = nameTag,
        packageName = packageName,
        totalBytes = originSize,
        icon = icon,
        isVaGame = isVaGame(),
        version = version,
        tagList = tags ?: ArrayList(),
        gameSpaceTags = gameSpaceTags,
        isCloudPlay = this.isCloudPlay,
        hotNum = hotNum,
    ).also {
        it.putGameType(category)
        it.putGameRunType(runType)
        it.putGameMirrorId(mirrorId)
        it.putSubscript(subscript)
        // Built from the apk size in megabytes. For example, a size of 12 gives "12MB".
        it.putDisplayedSize(this.apk?.size.toString() + "MB")
        it.putHideVaLaunchSubscript(this.hideVaLaunchSubscript)
    }
}

/**
 * gameType fills both the Apk's gameType and the game's category.
 */
fun DownloadEntity.toGame(): Game {
    return Game(
        _id = id,
        _name = displayName,
        _icon = icon,
        _runType = gameRunType,
        _apk = Apk(
            packageName = packageName,
            version = version,
            url = url,
            isVaGame = isVaGame,
            _size = totalBytes,
            gameType = gameType
        ),
        _tags = tagList,
        _brief = desc,
        _hotNum = hotNum,
        _category = gameType,
        _subscript = subscript,
        _gameSpaceTags = gameSpaceTags,
        _isCloudPlay = isCloudPlay,
        _nameSuffix = nameSuffix,
        _nameSuffixSymbol = nameSuffixSymbol,
        _nameTag = nameTag,
        _hideVaLaunchSubscript = hideVaLaunchSubscript
    ).also {
        // A blank mirror id leaves localMirrorId at the Game's own default.
        if (gameMirrorId.isNotBlank()) {
            it.localMirrorId = gameMirrorId
        }
    }
}

/**
 * Serialises any object with Gson and sends it as an application/json body.
 */
fun Any.toRequestBody(): RequestBody {
    val json = GsonUtils.toJson(this)
    return json.toRequestBody("application/json".toMediaTypeOrNull())
}

/**
 * Takes epoch milliseconds and formats them in the device's default time zone. A new formatter is
 * made on each call.
 */
fun Long.toSensorsDataTime(): String {
    val date = Date(this)
    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    return df.format(date)
}

fun Long.toTime(): String {
    val date = Date(this)
    val df = SimpleDateFormat("yyyy.MM.dd HH:mm")
    return df.format(date)
}

fun Long.toGameEventPublishTime(): String {
    // This input is in seconds, unlike the two formatters above, so it is scaled to milliseconds
    // first.
    val date = Date(this * 1000)
    val df = SimpleDateFormat("yyyy.MM.dd")
    return df.format(date)
}

/**
 * Builds the event properties for a game together with the caller-supplied source.
 */
fun Game.toToastMap(source: String) = hashMapOf(
    "game_id" to this.id,
    "game_name" to this.name,
    "exec_type" to this.runType,
    "source" to source,
    "name_suffix" to this.nameSuffix,
    "name_tag" to this.nameTag,
)
