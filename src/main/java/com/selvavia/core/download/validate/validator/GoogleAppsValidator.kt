/*
 * Decides whether a game that needs Google apps must first get Google framework packages, and
 * either hands the missing ones to a UI task or moves on down the validator chain. validate reads
 * the game's tag info, and only when Google apps are required does it watch the settings flow.
 * Each settings emission goes through toGoogleFrames, which keeps only entries not installed or
 * installed at a different version. A non-empty result becomes a GoogleAppsUiTask that refers back
 * to this validator, while an empty one calls next().
 */
package com.selvavia.core.download.validate.validator

import com.selvavia.core.common.SettingsRepository
import com.selvavia.core.common.utils.keepNormalVersion
import com.selvavia.core.common.va.VaHelper
import com.selvavia.core.download.data.DownloadRepository
import com.selvavia.core.download.validate.uitask.GoogleAppsUiTask
import com.selvavia.core.extension.id
import com.selvavia.core.extension.name
import com.selvavia.core.extension.nameSuffix
import com.selvavia.core.extension.nameTag
import com.selvavia.core.extension.tag_info
import com.selvavia.core.game.GoogleFrame
import com.selvavia.shell.data.Apk
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.Settings
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class GoogleAppsValidator(game: Game, next: DownloadValidator? = null) :
    DownloadValidator(game, next) {

    /**
     * A null or empty settings list returns an empty list at once, so the installed-game lookup is
     * skipped.
     */
    fun List<Settings.GoogleApps>?.toGoogleFrames(): List<com.selvavia.core.game.GoogleFrame> {
        if (this.isNullOrEmpty()) {
            return emptyList()
        }
        // Only installed packages whose names appear in the configured Google frames set are
        // matched against the settings entries.
        val installedList = VaHelper.getInstalledGameList()
        return installedList.filter {
            SettingsRepository.getGoogleFramesSet().contains(it.packageName)
        }.let { installedGoogleFrames ->
            this.filter {
                val installed =
                    installedGoogleFrames.firstOrNull { that -> that.packageName == it.packageName }
                if (installed != null) {
                    // The installed entry's category is compared as its version, after both
                    // strings pass through keepNormalVersion. A wanted "1.3" against an installed
                    // "1.2" keeps the entry, while equal versions drop it.
                    !Version(it.version.keepNormalVersion())
                        .isEqual(installed.category.keepNormalVersion())
                } else {
                    // A package with no installed match is always kept as needed.
                    true
                }
            }
        }.map {
            // For example, id "gms" and version "1.2" give "gms-1.2".
            val tempId = it.id + "-" + it.version
            // Each frame carries the origin game's id, name, suffix and tag, so it stays linked to
            // the game that asked for it.
            com.selvavia.core.game.GoogleFrame(
                Game(
                    _id = tempId,
                    _name = it.name,
                    _apk = Apk(packageName = it.packageName, version = it.version, url = it.url, _size = it.originSize)
                ),
                originGameId = game.id,
                originGameName = game.name,
                originNameSuffix = game.nameSuffix,
                originNameTag = game.nameTag
            )
        }
    }

    override suspend fun validate() {
        super.validate()
        val gameEntity = DownloadRepository.findGameById(game.id)
        // A missing entity, tag info or google_apps flag counts as not required.
        val isRequired = gameEntity?.tag_info?.google_apps?.required ?: false
        if (isRequired) {
            SettingsRepository.getSusSetting(listOf("google_frames")).map {
                // collectLatest reruns the filter on each settings emission and cancels work still
                // running for an earlier one.
                it.googleApps.toGoogleFrames()
            }.collectLatest { googleFrames ->
                if (googleFrames.isNotEmpty()) {
                    handleUiTask(
                        GoogleAppsUiTask(
                            googleFrames,
                            this@GoogleAppsValidator
                        )
                    )
                } else {
                    next()
                }
            }
        } else {
            next()
        }
    }


}
