// Stand-in for Clash for Android's VPN core (com.github.kr328.clash.core.Clash). It carries no traffic:
// it holds the proxy groups of the loaded profile and the selected proxy of each, and start/stop flip
// the running state, which is reported by a broadcast (ACTION_STARTED / ACTION_STOPPED) to this package.
package com.github.kr328.clash.core

import android.content.Intent
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup

object Clash {
    const val ACTION_STARTED = "com.github.kr328.clash.intent.action.CLASH_STARTED"
    const val ACTION_STOPPED = "com.github.kr328.clash.intent.action.CLASH_STOPPED"

    private class Group(val name: String, val type: String, val proxies: List<String>)

    private var groups: List<Group> = emptyList()
    private val selected = HashMap<String, String>()

    @Volatile
    var running = false
        private set

    /** When the core last started, 0 while stopped. */
    @Volatile
    var launchTime = 0L
        private set

    @Synchronized
    fun load(profileText: String) {
        groups = parseGroups(profileText)
        selected.keys.retainAll(groups.map { it.name }.toSet())
    }

    @Synchronized
    fun groupNames(): List<String> = groups.map { it.name }

    @Synchronized
    fun group(name: String): ProxyGroup {
        val g = groups.firstOrNull { it.name == name } ?: return ProxyGroup(name, "", emptyList(), "")
        val now = selected[name] ?: g.proxies.firstOrNull() ?: ""
        // Every proxy gets an empty type and a delay of 0, whereas the real core reports each
        // proxy's type and last measured delay. Because sortedBy is stable and every delay is
        // equal, ClashManager's Delay sort keeps the order in which the profile lists the proxies.
        return ProxyGroup(g.name, g.type, g.proxies.map { Proxy(it, "", 0) }, now)
    }

    @Synchronized
    fun select(group: String, proxy: String): Boolean {
        val g = groups.firstOrNull { it.name == group } ?: return false
        if (proxy !in g.proxies) return false
        selected[group] = proxy
        return true
    }

    fun start() {
        running = true
        launchTime = System.currentTimeMillis()
        report(ACTION_STARTED)
    }

    fun stop() {
        running = false
        launchTime = 0
        report(ACTION_STOPPED)
    }

    private fun report(action: String) {
        val app = Global.application
        app.sendBroadcast(Intent(action).setPackage(app.packageName))
    }

    /** Reads the "proxy-groups:" list of a Clash YAML profile, block or flow style items. */
    private fun parseGroups(text: String): List<Group> {
        val out = ArrayList<Group>()
        var item: StringBuilder? = null
        var inGroups = false
        var itemIndent = 0
        fun flush() {
            val s = item?.toString() ?: return
            val name = Regex("""name:\s*["']?([^"',}\n]+)""").find(s)?.groupValues?.get(1)?.trim() ?: return
            val type = Regex("""type:\s*["']?([^"',}\n]+)""").find(s)?.groupValues?.get(1)?.trim() ?: ""
            val flow = Regex("""proxies:\s*\[([^\]]*)]""").find(s)?.groupValues?.get(1)
            val proxies = flow?.split(',')
                ?: s.substringAfter("proxies:", "").lines().map { it.trim() }.filter { it.startsWith("- ") }.map { it.substring(2) }
            out += Group(name, type, proxies.map { it.trim().trim('"', '\'') }.filter { it.isNotEmpty() })
        }
        for (line in text.lines()) {
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            val top = !line[0].isWhitespace() && !line.startsWith("-")
            if (top) {
                if (inGroups) flush()
                item = null
                inGroups = line.startsWith("proxy-groups:")
            } else if (inGroups) {
                val indent = line.length - line.trimStart().length
                if (line.trimStart().startsWith("- ") && (item == null || indent <= itemIndent)) {
                    flush()
                    val sb = StringBuilder(line.trimStart().substring(2)).append('\n')
                    item = sb
                    itemIndent = indent
                } else {
                    item?.append(line)?.append('\n')
                }
            }
        }
        if (inGroups) flush()
        return out
    }
}
