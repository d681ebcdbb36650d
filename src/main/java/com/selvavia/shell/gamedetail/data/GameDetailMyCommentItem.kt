/*
 * Comment entry with view type 1 that wraps a comment, which may be null.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.GameComment

class GameDetailMyCommentItem(comment: GameComment?) : BaseGameCommentData(comment) {
    override val viewType: Int = VIEW_TYPE_MY_COMMENT
}
