package com.selvavia.shell.data

import com.google.gson.annotations.SerializedName

/**
 * Body of postSuggestion: the game, the checked feedback tag types and the user's text.
 */
data class Suggestion(
    @SerializedName("game_id")
    val gameId: String,
    @SerializedName("tags")
    val tagList: List<String>,
    val content: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("channel_id")
    val channelId: String
)
