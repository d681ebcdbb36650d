/*
 * Display state for an expired pack, and the fallback for unknown statuses in GiftPackStatus.from.
 * It uses muted colors and an unclickable expired button.
 */
package com.selvavia.shell.gamedetail

import android.view.View
import com.selvavia.App
import com.selvavia.shell.R
import com.selvavia.shell.data.GiftPack

open class GiftPackExpire(giftPack: GiftPack) : GiftPackStatus(giftPack) {
    override fun getNameTextColor(): Int = R.color.sdgSecondaryColor
    override fun getNumberOrCodeText(): String {
        return App.app.getString(R.string.exchange_code, giftPack.code)
    }
    override fun getNumberOrCodeTextColor(): Int = R.color.sdgTertiaryColor
    override fun getReceiveButtonBackground(): Int = R.drawable.bg_game_detail_gift_pack_finish
    override fun getReceiveButtonTextResId(): Int = R.string.expired
    override fun getReceiveButtonTextColor(): Int = R.color.sdgTertiaryColor
    override fun isClickable(): Boolean = false
    /**
     * Only "universal" packs keep the code line; other types use GONE, so the line takes no space.
     */
    override fun getNumberOrCodeTextVisibility(): Int {
        return if (giftPack.type == "universal") {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
