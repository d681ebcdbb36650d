/*
 * Fills a gift-pack card with the pack's name, content, a code or remaining-count line, an
 * optional end time and the total count. Tapping anywhere on the card passes the pack's pageId to
 * the click listener to open the gift packs page.
 */
package com.selvavia.shell.gamedetail.presenter

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.selvavia.core.widget.recycleview.Holder
import com.selvavia.core.widget.recycleview.RecycleViewPresenter
import com.selvavia.shell.R
import com.selvavia.shell.databinding.ItemGameDetailGiftPackBinding
import com.selvavia.shell.gamedetail.adapter.GameDetailSubDetailAdapter
import com.selvavia.shell.gamedetail.data.GameDetailGiftPackItem

import org.joda.time.format.DateTimeFormat

class GiftPackPresenter(
    private val clickListener: GameDetailSubDetailAdapter.GameDetailClickListener
) : RecycleViewPresenter<ItemGameDetailGiftPackBinding, GameDetailGiftPackItem>() {

    override val isBindRightNow: Boolean = true

    override fun isPresenterData(data: GameDetailGiftPackItem): Boolean = true

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        data: GameDetailGiftPackItem,
        vb: ItemGameDetailGiftPackBinding
    ) {
        val giftPack = data.gameGiftPack
        vb.run {
            tvName.text = giftPack.name
            tvContent.text = giftPack.content
            // A pack of type "universal" shows its code through the exchange_code string. Every
            // other type shows codeRemain through remainder_number instead.
            if (giftPack.type == "universal") {
                tvNumber.text = root.context.getString(R.string.exchange_code, giftPack.code)
            } else {
                tvNumber.text =
                    root.context.getString(R.string.remainder_number, giftPack.codeRemain)
            }
            // An entTIme of 0 means there is no time to show, so the line is hidden. Any other
            // value is formatted and the line made visible again.
            if (giftPack.entTIme == 0L) {
                tvTime.isGone = true
            } else {
                tvTime.isVisible = true
                // Joda's print(long) reads the value as epoch milliseconds and formats it in the
                // default time zone.
                val timeText = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").print(giftPack.entTIme)
                tvTime.text = timeText
            }
            tvGiftNumber.text =
                root.context.getString(R.string.gift_pack_number, giftPack.totalCount)
            // With clipping turned off, the button's content is not cut to its outline shape.
            fabReceive.setClipToOutline(false)
            root.setOnClickListener {
                clickListener.navigateGameGiftPacksPage(giftPack.pageId)
            }

        }
    }

}
