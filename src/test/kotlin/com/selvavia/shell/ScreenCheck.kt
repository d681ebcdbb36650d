package com.selvavia.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import java.io.File

/**
 * A screen as a person meets it: each control that shows (a view with a click handler, a field, a check box, a text)
 * has a size, lies on its window and, when it takes taps, gets a finger's tap on its middle rather than a view lying
 * over it, and no two texts are drawn one over the other. What a list, pager or scroll view moves is left to the scrolling
 * where it lies outside the shown part, or under a view that does not move with it.
 */
object ScreenCheck {

    private fun id(v: View) = if (v.id == View.NO_ID) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}")

    private fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun shownViews(v: View): List<View> = if (!v.isShown) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { shownViews(v.getChildAt(it)) } else emptyList()

    private fun tapped(v: View) = v.hasOnClickListeners() || v is EditText || v is CompoundButton

    private fun scrolls(v: View) = v is RecyclerView || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView ||
        v is AbsListView || v is ViewPager || v is ViewPager2

    /** The list, pager or scroll view that moves [v], if any. */
    private fun scroller(v: View) = generateSequence(v.parent) { it.parent }.firstOrNull { it is View && scrolls(it) }

    /** The text view under [v] that shows [text] on the screen. */
    fun shown(v: View, text: String): TextView? = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
        else -> null
    }

    /** Each view shown under [root]: id, class, place and size in dp, and its text. */
    fun describe(root: View): String {
        val dp = root.resources.displayMetrics.density
        return shownViews(root).joinToString("\n") { v ->
            val r = rect(v)
            val depth = generateSequence(v.parent) { it.parent }.takeWhile { it !== root.parent }.count()
            "  ".repeat(depth) + "${id(v)} ${v.javaClass.simpleName} at ${(r.left / dp).toInt()},${(r.top / dp).toInt()} " +
                "${(v.width / dp).toInt()}x${(v.height / dp).toInt()}dp" + ((v as? TextView)?.text?.let { " \"$it\"" } ?: "")
        }
    }

    /** The view that a tap at ([x], [y]) of the window reaches: the topmost one there that takes taps. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE || !rect(v).contains(x, y)) return null
        if (v is ViewGroup) {
            val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex()
                .sortedWith(compareBy({ it.value.z }, { it.index })).map { it.value }.reversed()
            children.firstNotNullOfOrNull { hit(it, x, y) }?.let { return it }
        }
        return v.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Where [v]'s text is drawn in its window, within the part of it that shows. */
    private fun glyphs(v: TextView): Rect? {
        val layout = v.layout ?: return null
        val at = rect(v)
        val lines = 0 until layout.lineCount
        val drawn = Rect(at.left + v.totalPaddingLeft + lines.minOf { layout.getLineLeft(it) }.toInt(), at.top + v.totalPaddingTop,
            at.left + v.totalPaddingLeft + lines.maxOf { layout.getLineRight(it) }.toInt(), at.top + v.totalPaddingTop + layout.height)
        val shown = Rect()
        return drawn.takeIf { v.getGlobalVisibleRect(shown) && it.intersect(shown) }
    }

    /** What keeps a person from using the controls under [root]: 0 px, off its window, covered by another view, or texts drawn one over the other. */
    fun faults(root: View): List<String> {
        val window = Rect(0, 0, root.width, root.height)
        val screen = root.resources.displayMetrics
        val out = mutableListOf<String>()
        if (root.width > screen.widthPixels || root.height > screen.heightPixels) out += "window ${root.width}x${root.height} px is larger than the screen"
        for (v in shownViews(root).drop(1)) {
            val text = (v as? TextView)?.text?.toString().orEmpty()
            if (!tapped(v) && text.isBlank()) continue
            val name = "${id(v)} ${v.javaClass.simpleName} \"$text\""
            val shown = Rect()
            when {
                v.width == 0 || v.height == 0 -> out += "$name is ${v.width}x${v.height} px"
                !v.getGlobalVisibleRect(shown) || !Rect.intersects(shown, window) ->
                    if (scroller(v) == null) out += "$name at ${rect(v)} is off the screen"
                tapped(v) -> hit(root, shown.centerX(), shown.centerY()).let { top ->
                    if (top == null || generateSequence(top) { it.parent as? View }.none { it === v } && scroller(top) === scroller(v))
                        out += "$name: a tap on its middle reaches ${top?.let { "${id(it)} ${it.javaClass.simpleName}" } ?: "nothing"}"
                }
            }
        }
        val texts = shownViews(root).filterIsInstance<TextView>().filter { it.text.isNotBlank() }.mapNotNull { v -> glyphs(v)?.let { v to it } }
        for ((i, a) in texts.withIndex()) for (b in texts.drop(i + 1)) {
            if (Rect.intersects(a.second, b.second) && scroller(a.first) === scroller(b.first)) out += "\"${a.first.text}\" and \"${b.first.text}\" are drawn one over the other"
        }
        return out
    }

    /** Saves [roots] as target/<name>.png: the first (an activity's window), each next one (a dialog) centred over it, dimmed behind. */
    fun shot(name: String, roots: List<View>) {
        val root = roots[0]
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (v in roots.drop(1)) {
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((root.width - v.width) / 2f, (root.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        File("target/$name.png").outputStream().use { assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) }
    }
}
