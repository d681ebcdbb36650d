/*
 * Display state for a pack with no claims left: muted colors, the remaining count, an unclickable
 * taken button and the default zero elevation.
 */
package com.selvavia.shell.gamedetail

import com.selvavia.App
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack

class GiftPackFinish(giftPack: GiftPack) : GiftPackStatus(giftPack) {
    override fun getNameTextColor(): Int = R.color.sdgSecondaryColor
    override fun getNumberOrCodeText(): String {
        return App.app.getString(R.string.remainder_number, this.giftPack.codeRemain)
    }
    override fun getNumberOrCodeTextColor(): Int = R.color.sdgTertiaryColor
    override fun getReceiveButtonBackground(): Int = R.drawable.bg_game_detail_gift_pack_finish
    override fun getReceiveButtonTextResId(): Int = R.string.taken
    override fun getReceiveButtonTextColor(): Int = R.color.sdgTertiaryColor
    override fun isClickable(): Boolean = false
}
