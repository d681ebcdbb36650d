/*
 * Picks the Lottie animation used as a bottom-tab icon and drives its frame when selection
 * changes. initLotteries records, per tab id, the path of a downloaded animation file.
 * getLottieDrawable prefers that file and falls back to a bundled asset chosen by the page type
 * string, and playAnimation installs the result on a MenuItem and starts it. setSelected and
 * setUnselected act only on icons that are already a LottieDrawable, pinning them to the last or
 * first frame. The tab-to-file map is shared object state, so it reflects the most recent
 * initLotteries call.
 */
package com.selvavia.shell.home

import android.view.MenuItem
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.selvavia.App
import com.selvavia.shell.homepage.TabFragmentProvider
import java.io.File
import java.io.IOException
import okhttp3.internal.closeQuietly

object LottieDrawableCreator {
    private const val HOME = "lottie/ani_lottie_home.json"
    private const val ARTICLE = "lottie/ani_lottie_article.json"
    private const val RANK_PAGE = "lottie/ani_lottie_rank_page.json"
    private const val ME = "lottie/ani_lottie_me.json"
    private const val GAME_LIBRARY = "lottie/ani_lottie_game_library.json"
    private const val GAME_CATEGORY = "lottie/ani_lottie_game_category.json"
    private const val CUSTOM = "lottie/ani_lottie_custom.json"
    private const val LIKE = "lottie/ani_lottie_like.json"
    private const val HOT = "lottie/ani_lottie_hot.json"

    /**
     * Filled only by initLotteries, and every stored value is a non-blank path, so a key present
     * here never maps to null.
     */
    private val tabIdToFile = mutableMapOf<String, String>()

    /**
     * Several page types share one asset: "rank_page_collection" and "rank_page" both resolve to
     * the rank page animation. An unknown or null type yields null, and so no icon.
     */
    private val typeToAssets = mapOf(
        "index_page" to HOME,
        "article" to ARTICLE,
        "rank_page" to RANK_PAGE,
        "rank_page_collection" to RANK_PAGE,
        "me" to ME,
        "game_library_page" to GAME_LIBRARY,
        "category_page" to GAME_CATEGORY,
        "customized_page" to CUSTOM,
        "recommend_page" to LIKE,
        "web_inapp" to HOT,
        "article_page" to ARTICLE,
    )

    private fun createLottieDrawableByAssets(assetName: String): LottieDrawable {
        val lottieDrawable = LottieDrawable()
        val result = LottieCompositionFactory.fromAssetSync(App.app, assetName)
        lottieDrawable.setComposition(result.value)
        return lottieDrawable
    }

    // Falls back to the bundled asset when the downloaded file cannot be parsed
    private fun createLottieDrawableByFile(path: String, assetsName: String?): LottieDrawable {
        // Opened before the try, so a missing or unreadable file throws out of this method, and
        // getLottieDrawable catches that and loads the asset instead.
        val fis = File(path).inputStream()
        var composition: LottieComposition?
        try {
            val result = LottieCompositionFactory.fromJsonInputStreamSync(fis, path)
            val e = result.exception
            // A non-null result.exception is turned into an exception so the catch below takes the asset
            // path.
            if (e != null) {
                throw IOException("can not parse this file")
            }
            composition = result.value
        } catch (e: Exception) {
            composition = LottieCompositionFactory.fromAssetSync(App.app, assetsName).value
        } finally {
            fis.closeQuietly()
        }
        val lottieDrawable = LottieDrawable()
        lottieDrawable.setComposition(composition)
        return lottieDrawable
    }

    fun getLottieDrawable(tabId: String?, type: String?): LottieDrawable? {
        return if (tabIdToFile.containsKey(tabId)) {
            val path = tabIdToFile[tabId]
            if (path != null) {
                try {
                    // The type's asset is passed along so a parse failure inside can still fall
                    // back without leaving this branch.
                    createLottieDrawableByFile(path, typeToAssets[type])
                } catch (e: Exception) {
                    typeToAssets[type]?.let {
                        createLottieDrawableByAssets(it)
                    }
                }
            } else {
                null
            }
        } else {
            // Tabs with no downloaded icon, including a null tabId, go straight to the bundled
            // asset.
            typeToAssets[type]?.let {
                createLottieDrawableByAssets(it)
            }
        }
    }

    fun initLotteries(bottomTabList: List<TabFragmentProvider.TabFragmentCreator>) {
        // Clearing first means tabs dropped from the new list lose their downloaded icon, and for
        // a duplicate id the later tab's icon wins.
        tabIdToFile.clear()
        for (tab in bottomTabList) {
            val path = tab.icon
            if (!path.isNullOrBlank() && tab.id.isNotBlank()) {
                tabIdToFile[tab.id] = path
            }
        }
    }

    fun playAnimation(tabId: String?, type: String?, item: MenuItem) {
        getLottieDrawable(tabId, type)?.let {
            item.icon = it
            // A new drawable is created on every call, so playback starts from its first frame
            // each time.
            it.playAnimation()
        }
    }

    fun setSelected(item: MenuItem) {
        val icon = item.icon
        if (icon is LottieDrawable) {
            // Cancelling first stops a running playback from moving the frame away from the one
            // set next.
            icon.cancelAnimation()
            // Progress 1 holds the final frame, showing the finished selected state without
            // replaying.
            icon.progress = 1F
        }
    }

    fun setUnselected(item: MenuItem) {
        val icon = item.icon
        if (icon is LottieDrawable) {
            icon.cancelAnimation()
            icon.progress = 0F
        }
    }
}
