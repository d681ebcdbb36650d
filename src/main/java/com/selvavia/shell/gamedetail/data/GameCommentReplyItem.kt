/*
 * Reply entry in the comment list. It passes null to BaseGameCommentData and keeps the reply,
 * display state and self flag in its own mutable fields.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.GameComment

class GameCommentReplyItem(
    var reply: GameComment.ReplyDetail?,
    var ellipseText: ReplyContentState = ReplyContentState.NONE,
    var isSelf: Boolean = false
) : BaseGameCommentData(null) {
    /**
     * Uses code 4, which is separate from the other comment entries.
     */
    override val viewType: Int = VIEW_TYPE_REPLY
}
