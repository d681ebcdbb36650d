/*
 * Display state for a gift pack that can still be claimed: name in the primary color, count or
 * code in orange, and a clickable, raised receive button.
 */
package com.selvavia.shell.gamedetail

import com.selvavia.App
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack

class GiftPackEffect(giftPack: GiftPack) : GiftPackStatus(giftPack) {
    override fun getNameTextColor(): Int = R.color.sdgPrimaryColor
    override fun getNumberOrCodeText(): String {
        // Packs of type "universal" show the shared exchange code; every other type shows the
        // remaining count from codeRemain.
        return if (giftPack.type == "universal") {
            App.app.getString(R.string.exchange_code, giftPack.code)
        } else {
            App.app.getString(R.string.remainder_number, giftPack.codeRemain)
        }
    }

    override fun getNumberOrCodeTextColor(): Int = R.color.sdgOrange
    override fun getReceiveButtonBackground(): Int = R.drawable.bg_game_detail_gift_pack_get
    override fun getReceiveButtonTextResId(): Int = R.string.receive
    override fun getReceiveButtonTextColor(): Int = R.color.sdfPrimaryWhite
    override fun getReceiveButtonElevation(): Int = R.dimen.dp_4
    override fun isClickable(): Boolean = true
}
