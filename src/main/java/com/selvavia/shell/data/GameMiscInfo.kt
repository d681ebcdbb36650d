package com.selvavia.shell.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parts of a game that a download keeps besides its apk: brief, type tags and game space tags.
 */
@Parcelize
data class GameMiscInfo(
    val brief: String? = null,
    val tags: ArrayList<Tag>? = null,
    val gameSpaceTag: ArrayList<GameSpaceTag>? = null
) : Parcelable
