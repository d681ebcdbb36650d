/*
 * Turns a GiftPack into a display state that gives the colors, texts and button style for one gift
 * row. Callers build it with from() and read the getters. Most getters return resource ids that
 * the caller must resolve.
 */
package com.selvavia.shell.gamedetail

import android.view.View
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack

sealed class GiftPackStatus(val giftPack: GiftPack) {

    companion object {
        fun from(giftPack: GiftPack): GiftPackStatus {
            // Branch order decides ties: a pack with status "finish" and me.isReceive true becomes
            // GiftPackReceived. An unknown status that was not received falls through to
            // GiftPackExpire.
            return when {
                // 不管是否领过，参与过都是过期
                giftPack.status == "expire" -> GiftPackExpire(giftPack)
                giftPack.me.isReceive -> GiftPackReceived(giftPack)
                giftPack.status == "effect" -> GiftPackEffect(giftPack)
                giftPack.status == "finish" -> GiftPackFinish(giftPack)
                else -> GiftPackExpire(giftPack)
            }
        }
    }

    abstract fun getNameTextColor(): Int
    abstract fun getNumberOrCodeText(): String
    abstract fun getNumberOrCodeTextColor(): Int
    abstract fun getReceiveButtonBackground(): Int
    abstract fun getReceiveButtonTextResId(): Int
    abstract fun getReceiveButtonTextColor(): Int
    /**
     * Defaults to zero elevation; only GiftPackEffect raises the button.
     */
    open fun getReceiveButtonElevation(): Int = R.dimen.dp_0
    abstract fun isClickable(): Boolean
    /**
     * Defaults to visible; only GiftPackExpire hides the line.
     */
    open fun getNumberOrCodeTextVisibility(): Int = View.VISIBLE
}
