/*
 * Display state once the current user has claimed the pack: their code in orange and a clickable
 * copy-styled button.
 */
package com.selvavia.shell.gamedetail

import com.selvavia.App
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack

class GiftPackReceived(giftPack: GiftPack) : GiftPackStatus(giftPack) {
    override fun getNameTextColor(): Int = R.color.sdgPrimaryColor
    /**
     * The code is shown whatever the pack type.
     */
    override fun getNumberOrCodeText(): String {
        return App.app.getString(R.string.exchange_code, giftPack.code)
    }

    override fun getNumberOrCodeTextColor(): Int = R.color.sdgOrange
    override fun getReceiveButtonBackground(): Int = R.drawable.bg_game_detail_gift_pack_copy
    override fun getReceiveButtonTextResId(): Int = R.string.copy
    override fun getReceiveButtonTextColor(): Int = R.color.sdgMainColor
    override fun isClickable(): Boolean = true
}
