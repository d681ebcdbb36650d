/*
 * Three states for a reply's text, held in GameCommentReplyItem.ellipseText, which starts at NONE.
 */
package com.selvavia.shell.gamedetail.data

enum class ReplyContentState { NONE, ELLIPSE, EXPAND }
