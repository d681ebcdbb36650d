/*
 * Loads a game's top image through SdgImageHelper, falling back to a thumbnail derived from the
 * top video when the image is null or empty, and loads nothing when both yield nothing.
 */
package com.selvavia.core.extension

import androidx.fragment.app.Fragment
import com.lg.common.widget.RoundRectImageView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.shell.data.Game

/**
 * 展示2x3的活动图片
 * 如果当前类型的橱窗图片为空，则使用视频缩略图
 */
fun RoundRectImageView.showActVideoThumbUrl2x3(game: Game, fragment: Fragment) {
    val actIcon =
        if (game.top.image.isNullOrEmpty()) {
            Game.getVideoThumbUrl(game.top.video)
        } else {
            game.top.image
        }
    if (!actIcon.isNullOrEmpty()) {
        SdgImageHelper.loadImage(fragment, actIcon, this)
    }
}
