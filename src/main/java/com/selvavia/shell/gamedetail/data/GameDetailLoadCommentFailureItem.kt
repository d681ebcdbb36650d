/*
 * Comment-list entry with no data: it passes a null comment and uses view type 3.
 */
package com.selvavia.shell.gamedetail.data

class GameDetailLoadCommentFailureItem : BaseGameCommentData(null) {
    override val viewType: Int = VIEW_TYPE_LOAD_FAILURE
}
