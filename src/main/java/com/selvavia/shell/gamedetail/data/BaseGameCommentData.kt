/*
 * Base for comment list entries that hold an optional comment; each subclass supplies its
 * viewType.
 */
package com.selvavia.shell.gamedetail.data

import com.selvavia.shell.data.GameComment

abstract class BaseGameCommentData(
    var comment: GameComment?,
) {
    abstract val viewType: Int
}
