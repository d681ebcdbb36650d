/*
 * Lists gift packs with a ListAdapter; each row's colours, texts and receive button come from
 * GiftPackStatus.from for that pack. A tap on the receive button passes the pack to clickListener.
 * The outcome of that request is fed back through updateGiftPackItem, which changes the matching
 * pack in place and rebinds its row. The rebind is needed because the click handler keeps the
 * status computed at the last bind.
 */
package com.selvavia.shell.gamedetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.databinding.RecyclerGameGiftPackBinding
import com.selvavia.shell.gamedetail.GiftPackStatus
import org.joda.time.format.DateTimeFormat

class GameGiftPackAdapter(
    private val clickListener: (giftPack: GiftPack) -> Unit,
) : ListAdapter<GiftPack, GameGiftPackAdapter.GiftPackViewHolder>(GameGiftPackCallback()) {


    /**
     * Finds the pack by id in currentList, and an unknown id is ignored. The pack object is
     * changed in place rather than replaced, so notifyItemChanged is what redraws the row.
     * isLoading is cleared for every apiCode, but only the three listed codes trigger a rebind.
     */
    fun updateGiftPackItem(giftPackId: String, giftPackCode: String, apiCode: Int) {
        val giftPackIndex = currentList.indexOfFirst { it.id == giftPackId }
        if (giftPackIndex != -1) {
            getItem(giftPackIndex).apply {
                isLoading = false
                when (apiCode) {
                    // received successfully
                    200 -> {
                        setReceive()
                        setCode(giftPackCode)
                        notifyItemChanged(giftPackIndex)
                    }

                    // gift pack expired
                    403001 -> {
                        setStatus("expire")
                        notifyItemChanged(giftPackIndex)
                    }

                    // gift pack finished
                    403017 -> {
                        setStatus("finish")
                        notifyItemChanged(giftPackIndex)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftPackViewHolder {
        return GiftPackViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: GiftPackViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    class GiftPackViewHolder(val binding: RecyclerGameGiftPackBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {

            const val END_TIME_FORMAT = "yyyy-MM-dd HH:mm"

            fun from(parent: ViewGroup): GiftPackViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = RecyclerGameGiftPackBinding.inflate(layoutInflater, parent, false)
                return GiftPackViewHolder(binding)
            }
        }

        fun bind(item: GiftPack, clickListener: (giftPack: GiftPack) -> Unit) {
            val context = binding.root.context
            binding.tvName.text = item.name
            binding.tvContent.text = item.content
            // An endTime of 0 hides the time line. Any other value is printed as epoch
            // milliseconds in the default time zone with END_TIME_FORMAT.
            if (item.endTime == 0L) {
                binding.tvTime.isVisible = false
            } else {
                binding.tvTime.isVisible = true
                binding.tvTime.text = DateTimeFormat.forPattern(END_TIME_FORMAT).print(item.endTime)
            }
            // The status getters return resource ids. Colours are resolved through toColorInt
            // against this context, and the elevation through getDimension, which yields pixels.
            val status = GiftPackStatus.from(item)
            binding.tvName.setTextColor(status.getNameTextColor().toColorInt(context))
            binding.tvNumberOrCode.text = status.getNumberOrCodeText()
            binding.tvNumberOrCode.visibility = status.getNumberOrCodeTextVisibility()
            binding.tvNumberOrCode.setTextColor(
                status.getNumberOrCodeTextColor().toColorInt(context)
            )
            binding.cvReceive.cardElevation =
                context.resources.getDimension(status.getReceiveButtonElevation())
            binding.cvReceive.clipToOutline = false
            binding.tvReceive.setBackgroundResource(status.getReceiveButtonBackground())
            binding.tvReceive.setTextColor(status.getReceiveButtonTextColor().toColorInt(context))
            binding.tvReceive.setText(status.getReceiveButtonTextResId())
            // status and item are captured at bind time, while isLoading is read at the moment of
            // the tap, so a pack whose isLoading is true ignores taps.
            binding.tvReceive.setOnClickListener {
                if (status.isClickable() && item.isLoading.not()) clickListener(item)
            }
        }

        /**
         * Turns a colour resource id into a colour value using the row's context.
         */
        private fun Int.toColorInt(context: Context): Int {
            return ContextCompat.getColor(context, this)
        }
    }
}
