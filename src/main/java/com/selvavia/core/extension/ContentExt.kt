/*
 * Derives display data from a page content item and its game. It picks which image or video to
 * show from the item's showMaterial setting, falling back when a material is blank, and gives a
 * filter rule for cards that lack their chosen material. It also writes page-source tracking
 * fields into the game and resolves the label of the item's business tag. Only buildGamePageData
 * writes; the getters only read.
 */
package com.selvavia.core.extension

import com.selvavia.shell.data.Game
import com.selvavia.shell.data.PageContent

val PageContent.Content.coverUrl: String
    get() {
        return when (showMaterial) {
            "cover_image" -> game.cover.image
            "cover_video" -> getVideoCoverUrl(this, game.cover)
            "top_image" -> game.top.image
            "top_video" -> getVideoCoverUrl(this, game.top)
            "material_image" -> game.material.image
            else -> {
                // With no explicit material, a video game uses the cover's video if valid, else
                // the top's; otherwise the cover image, or the icon if that is blank.
                if (game.hasVideo) {
                    getVideoCoverUrl(this, if (game.cover.isValidVideoData()) game.cover else game.top)
                } else {
                    game.cover.image.ifBlank {
                        game.icon
                    }
                }
            }
        }
    }

/**
 * A non-blank cover image always wins, even for a top video; only when it is blank is a thumbnail
 * built from the given entry's video.
 */
private fun getVideoCoverUrl(content: PageContent.Content, top: Game.Top): String {
    return content.game.cover.image.ifBlank {
        Game.getVideoThumbUrl(top.video)
    }
}

// Style and material are read from the tested item, the game data from the receiver
val PageContent.Content.filters
    get() = listOf<(PageContent.Content) -> Boolean>(
        { content ->
            if (content.style == "static_dynamic_card") {
                // True means the item's chosen material is missing, for example cover_image with
                // an empty cover image.
                when (content.showMaterial) {
                    "cover_image" -> game.cover.image.isEmpty()
                    "cover_video" -> !game.cover.isValidVideoData()
                    "top_video" -> !game.top.isValidVideoData()
                    "default" -> !game.hasVideo && game.cover.image.isEmpty()
                    "material_image" ->  game.material.image.isEmpty()
                    else -> true
                }
            } else {
                // Items of any other style never match this rule.
                false
            }
        }
    )

val PageContent.Content.videoUrl: String?
    get() {
        return when (showMaterial) {
            "cover_video" -> game.cover.video
            "top_video" -> game.top.video
            "default" -> when {
                // Cover video takes precedence over top video when both are valid.
                game.hasVideo && game.cover.isValidVideoData() -> game.cover.video
                game.hasVideo && game.top.isValidVideoData() -> game.top.video
                else -> null
            }
            else -> null
        }
    }

val PageContent.Content.isShowTopVideo: Boolean
    get() {
        return when (showMaterial) {
            "top_video" -> true
            "default" -> when {
                // Under default, true only when the cover has no usable video but the game has a
                // valid top video, matching the case where videoUrl returns the top video.
                !game.hasVideo || !game.cover.isValidVideoData() -> when {
                    game.hasVideo && game.top.isValidVideoData() -> true
                    else -> false
                }
                else -> false
            }
            else -> false
        }
    }


/**
 * 补齐PageContent里childLocation数据
 */
fun PageContent.Content.buildGamePageData(targetSource: String = "") {
    val location = childLocation

    // Does nothing unless both the game and childLocation are present.
    if (game != null && location != null) {
        var tmpTargetSource = targetSource

        if (targetSource.isEmpty()) {
            // A uiType of 1 gives the 首页 label whatever the pageType is.
            var targetPageType = when (location.uiType == 1) {
                true -> "首页"
                false -> when (location.pageType) {
                    "customized_page" -> "自定义"
                    "game_library_page" -> "探索"
                    else -> "推荐"
                }
            }
            tmpTargetSource = "$targetPageType:"
            // Every branch appends tabName, so the source is "<label>:<tabName>", for example
            // uiType 0, game_library_page and tab "A" give "探索:A".
            tmpTargetSource += when (location.pageType) {
                "customized_page" -> location.tabName
                "game_library_page" -> location.tabName
                else -> location.tabName
            }
        }

        // Numeric positions are passed as strings.
        game.putPageSource(
            tmpTargetSource,
            location.moduleId,
            location.moduleName,
            location.moduleSequence.toString(),
            location.style,
            location.sequence.toString()
        )
    }
}

val PageContent.Content.businessTagName: String
    get() {
        // Only the first business tag counts; with none the label is empty.
        val businessTag = tags.find { it.isBusinessTag() } ?: return ""
        // A status tag shows 上线 or 测试 from the game's state, checking online first; any other
        // business tag shows its own name.
        return if (businessTag.isBusinessGameStatus()) {
            if (game.isGameOnline()) {
                "上线"
            } else if (game.isGameTest()) {
                "测试"
            } else {
                ""
            }
        } else {
            businessTag.name
        }
    }

