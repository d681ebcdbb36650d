/*
 * Binds a game or download to a GameIconView: the main icon loads through SdgImageHelper, then
 * subscript images and one launch badge load as drawables into CustomTargets that hand them to the
 * view. Each showGame overload builds its GlideRequests from the fragment or activity it receives.
 * setSubscript clears earlier subscripts before it starts new loads, and setVaLaunchSubscript
 * either loads the badge or clears it, so rebinding a view replaces what it showed.
 */
package com.selvavia.core.game

import android.app.Activity
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lg.common.widget.GameIconView
import com.selvavia.core.common.SdgImageHelper
import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.utils.isVaGame
import com.selvavia.core.download.DownloadEntity
import com.selvavia.core.extension.hideVaLaunchSubscript
import com.selvavia.core.extension.icon
import com.selvavia.core.extension.subscript
import com.selvavia.core.glide.GlideRequests
import com.selvavia.core.glide.GlideRequestsProvider
import com.selvavia.shell.R
import com.selvavia.shell.data.Game

fun GameIconView.setSubscript(subscript: List<String>?, glideRequests: GlideRequests) {
    // Runs before the empty check, so a null or empty list still leaves the view with no
    // subscripts.
    clearSubScripts()
    if (!subscript.isNullOrEmpty()) {
        // Loads finish asynchronously in any order, so each drawable carries its list position
        // rather than relying on arrival order.
        subscript.forEachIndexed { index, it ->
            SdgImageHelper.loadImageIntoDrawable(glideRequests, it,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        addSubscript(GameIconView.Subscript(index, resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // A null placeholder removes nothing.
                        placeholder?.let { removeSubscript(it) }
                    }
                })
        }
        // Requested as soon as the loads are started, not after they complete.
        postInvalidate()
    }
}

fun GameIconView.setVaLaunchSubscript(
    isVaGame: Boolean,
    showLaunchSubscript: Boolean,
    glideRequests: GlideRequests
) {
    // Either flag being false takes the else branch and clears the badge.
    if (isVaGame && showLaunchSubscript) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setVaLaunchSubscript(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // With a null placeholder the badge is left in place.
                placeholder?.let { setVaLaunchSubscript(null) }
            }
        }
        // A null settingsValue also yields null here and uses the fallback.
        val launchSubScript = SettingsRepository.settingsValue?.vaLaunchSubscript
        // Fall back to the bundled badge when settings provide no image
        if (launchSubScript.isNullOrEmpty()) {
            SdgImageHelper.loadImageIntoDrawable(
                glideRequests, R.drawable.ic_va_launch_subscript, target
            )
        } else {
            SdgImageHelper.loadImageIntoDrawable(
                glideRequests, launchSubScript, target
            )
        }

    } else {
        setVaLaunchSubscript(null)
    }
}

/**
 * Shared by both Game overloads so subscripts and badge always use the same requests.
 */
private fun GameIconView.showSubscript(game: Game, requests: GlideRequests) {
    setSubscript(game.subscript, requests)
    setVaLaunchSubscript(
        game.isVaGame(),
        !game.hideVaLaunchSubscript,
        requests
    )
}

fun GameIconView.showGame(game: Game, fragment: Fragment) {
    SdgImageHelper.loadImage(fragment, game.icon, this)
    val requests = GlideRequestsProvider.with(fragment)
    showSubscript(game, requests)
}

fun GameIconView.showGame(game: Game, activity: Activity) {
    SdgImageHelper.loadImage(activity, game.icon, this)
    val requests = GlideRequestsProvider.with(activity)
    showSubscript(game, requests)
}

/**
 * Reads isVaGame straight from the download instead of through the Game extension.
 */
fun GameIconView.showGame(download: DownloadEntity, fragment: Fragment) {
    SdgImageHelper.loadImage(fragment, download.icon, this)
    setSubscript(download.subscript, GlideRequestsProvider.with(fragment))
    setVaLaunchSubscript(
        download.isVaGame,
        !download.hideVaLaunchSubscript,
        GlideRequestsProvider.with(fragment)
    )
}

fun GameIconView.showGame(download: DownloadEntity, activity: Activity) {
    SdgImageHelper.loadImage(activity, download.icon, this)
    setSubscript(download.subscript, GlideRequestsProvider.with(activity))
    setVaLaunchSubscript(
        download.isVaGame,
        !download.hideVaLaunchSubscript,
        GlideRequestsProvider.with(activity)
    )
}
