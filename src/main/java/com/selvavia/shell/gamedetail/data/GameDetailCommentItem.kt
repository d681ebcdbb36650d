/*
 * Comment entry with view type 2 and a nullable comment. It also holds the mutable flags isFirst
 * and defaultSort, and defaultSort starts as true.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.GameComment

class GameDetailCommentItem(
    var isFirst: Boolean,
    comment: GameComment?,
    var defaultSort: Boolean = true
) : BaseGameCommentData(comment) {
    override val viewType: Int = VIEW_TYPE_COMMENTS
}
