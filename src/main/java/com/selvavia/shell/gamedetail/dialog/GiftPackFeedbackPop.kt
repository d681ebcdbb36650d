/*
 * Dropdown popup listing gift packs for feedback. setData turns packs into selectable rows, and
 * showAsDropDown lays the popup over its anchor at the anchor's width.
 */
package com.selvavia.shell.gamedetail.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.databinding.PopGiftPackFeedbackBinding
import com.selvavia.shell.gamedetail.adapter.GiftPackFeedbackSpinnerAdapter

class GiftPackFeedbackPop(context: Context, clickListener: (GiftPack) -> Unit) : PopupWindow() {

    private val binding = PopGiftPackFeedbackBinding.inflate(
        LayoutInflater.from(context),
        null,
        false
    )
    private val adapter = GiftPackFeedbackSpinnerAdapter(clickListener = clickListener)

    init {
        contentView = binding.root
        binding.rvGiftPack.layoutManager = LinearLayoutManager(context)
        binding.rvGiftPack.adapter = adapter
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    fun getSelectedItem(): GiftPackFeedbackSpinnerAdapter.SpinnerItem? {
        // Returns null when the list is empty or no row is marked selected.
        return adapter.currentList.firstOrNull { it.isSelected }
    }

    fun setData(giftPacks: List<GiftPack>?) {
        // Only the first pack starts selected, so three packs give true, false, false; a null list
        // is submitted as null.
        val newData = giftPacks?.mapIndexed { index, giftPack ->
            GiftPackFeedbackSpinnerAdapter.SpinnerItem(
                giftPack = giftPack,
                isSelected = index == 0
            )
        }
        adapter.submitList(newData)
    }

    override fun showAsDropDown(anchor: View) {
        binding.cvContainer.layoutParams.width = anchor.width
        // The offset of minus the anchor height lifts the popup so its top meets the anchor's top
        // and covers it.
        super.showAsDropDown(anchor, 0, -anchor.height)
    }
}
