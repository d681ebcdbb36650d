/*
 * Describes the top and bottom tab layout, a top-tab guide and a default bottom page, read by Gson
 * into private nullable fields. Each public property is a getter that swaps null for an empty
 * string or list, false, a fresh default object or a fixed number, so callers never handle null.
 * Time bounds arrive in seconds and are turned into milliseconds on every read through toMs. All
 * classes are Parcelable, and vars declared in a class body with IgnoredOnParcel are local state
 * that is not written to the parcel.
 */
package com.selvavia.shell.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Seconds to milliseconds, e.g. 90 becomes 90000.
 */
private fun Long.toMs() = this * 1000

@Parcelize
data class AppContentTab(
    @SerializedName("_id")
    private val _id: String? = null,
    @SerializedName("top_tabs")
    private val _topTabs: List<Tab>? = null,
    @SerializedName("bottom_tabs")
    private val _bottomTabs: List<Tab>? = null,
    @SerializedName("top_tab_guide")
    private val _topTabGuide: TopTabGuide? = null,
    @SerializedName("bottom_tab_default_page")
    private val _bottomTabDefaultPage: BottomTabDefaultPage? = null,
) : Parcelable {

    companion object {
        /**
         * Builds an instance with an empty id, so available() returns false, and with empty rather
         * than null tab lists.
         */
        fun invalidate() = AppContentTab(_id = "", _topTabs = ArrayList(), _bottomTabs = ArrayList())
    }

    val id: String
        get() = _id ?: ""
    val topTabs: List<Tab>
        get() = _topTabs.orEmpty()
    val bottomTabs: List<Tab>
        get() = _bottomTabs.orEmpty()
    val topTabGuide: TopTabGuide
        get() = _topTabGuide ?: TopTabGuide()
    val bottomTabDefaultPage: BottomTabDefaultPage
        get() = _bottomTabDefaultPage ?: BottomTabDefaultPage()

    /**
     * False both for an empty id and for a null one, because the id getter maps null to "".
     */
    fun available(): Boolean {
        return id.isNotEmpty()
    }

    @Parcelize
    data class Tab(
        @SerializedName("_id")
        private val _id: String? = null,
        @SerializedName("name")
        private val _name: String? = null,
        @SerializedName("default")
        private val _defaultValue: Boolean? = null,
        @SerializedName("link")
        private val _link: Link? = null,
        @SerializedName("icon")
        private val _icon: String? = null,
        @SerializedName("bubble")
        private val _bubbleGroup: BubbleGroup? = null,
        var localIcon: String? = null,
    ) : Parcelable {
        /**
         * Not parcelled and not a constructor parameter, so it returns to false after unparcelling
         * and is left out of equals and hashCode.
         */
        @IgnoredOnParcel
        var hasIconUpdate = false
        val id: String
            get() = _id ?: ""
        val name: String
            get() = _name ?: ""
        val defaultValue: Boolean
            get() = _defaultValue ?: false
        val link: Link
            get() = _link ?: Link()
        val icon: String
            get() = _icon ?: ""
        val bubbleGroup: BubbleGroup
            get() = _bubbleGroup ?: BubbleGroup()

        @Parcelize
        data class BubbleGroup(
            @SerializedName("_id")
            private val _id: String? = null,
            @SerializedName("bubbles")
            private val _bubbles: List<Bubble>? = null,
        ) : Parcelable {
            val id: String
                get() = _id ?: ""
            val bubbles: List<Bubble>
                get() = _bubbles.orEmpty()

            // Each call rescans the list; an empty list gives false.
            val hasFirstBubble: Boolean
                get() = bubbles.any { it.isFirstType }

            val hasColdBubble: Boolean
                get() = bubbles.any { it.isColdType }
        }

        @Parcelize
        data class Bubble(
            @SerializedName("type")
            private val _type: String? = null,
            @SerializedName("text")
            private val _text: String? = null,
            @SerializedName("show")
            private val _show: String? = null,
            @SerializedName("from")
            private val _from: Long? = null,
            @SerializedName("to")
            private val _to: Long? = null,
        ) : Parcelable {

            companion object {
                const val TYPE_FIRST = "first"
                const val TYPE_COLD = "cold"

                const val SHOW_EVERY_TIME = "EVERY_TIME"
                const val SHOW_ONCE = "show_once"
            }

            /**
             * key and tabPosition are not parcelled, so a copy rebuilt from a Parcel starts with
             * "" and 0.
             */
            @IgnoredOnParcel
            var key = ""
            @IgnoredOnParcel
            var tabPosition = 0
            val type: String
                get() = _type ?: ""
            val text: String
                get() = _text ?: ""
            val show: String
                get() = _show ?: ""
            val from: Long
                get() = _from?.toMs() ?: 0
            val to: Long
                get() = _to?.toMs() ?: 0

            val isShowEveryTime: Boolean
                get() = show == SHOW_EVERY_TIME

            val isValid: Boolean
                get() {
                    val now = System.currentTimeMillis()
                    // Both ends are inclusive: from 100 and to 200 seconds give 100000 to 200000
                    // ms, so a now of 150000 or exactly 200000 is valid.
                    return now <= to && from <= now
                }

            val isFirstType: Boolean
                get() = type == TYPE_FIRST

            val isColdType: Boolean
                get() = type == TYPE_COLD
        }
    }

    @Parcelize
    data class TopTabGuide(
        @SerializedName("active")
        private var _active: Boolean? = null,
        @SerializedName("text")
        private var _text: String? = null,
    ) : Parcelable {
        val active: Boolean
            get() = _active ?: false
        val text: String
            get() = _text ?: ""
    }

    @Parcelize
    data class BottomTabDefaultPage(
        @SerializedName("active")
        private val _active: Boolean? = null,
        @SerializedName("show")
        private val _show: Int? = null,
        @SerializedName("_id")
        private val _id: String? = null,
        @SerializedName("from")
        private val _from: Long? = null,
        @SerializedName("to")
        private val _to: Long? = null,
    ) : Parcelable {
        val active: Boolean
            get() = _active ?: false
        val show: Int
            get() = _show ?: 2
        val id: String
            get() = _id ?: ""
        val from: Long
            get() = _from?.toMs() ?: 0
        val to: Long
            get() = _to?.toMs() ?: 0
    }
}
