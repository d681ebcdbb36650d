/*
 * Shows two fixed protection toggles in a RecyclerView and writes each switch change straight into
 * the matching ShanWanProtect item. Binding detaches the switch listener before restoring the
 * stored state. Each user toggle then logs the choice and calls
 * GameWindowManager.loadShanwanStatusFromVacoreProcess.
 */
package com.selvavia.gamespace.window.shanwan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gallavex.log.utlis.LogUtils
import com.garbezo.share.databinding.ItemShanwanInterceptOptionBinding
import com.selvavia.gamespace.shell.core.common.data.ShanWanProtect
import com.selvavia.gamespace.utils.StaticsUtil
import com.selvavia.gamespace.window.GameWindowManager

class ShanWanInterceptAdapter : RecyclerView.Adapter<ShanWanInterceptAdapter.InterceptViewHolder>() {

    /**
     * Held per adapter instance, and toggles change these objects, so their state lasts only as
     * long as the adapter does.
     */
    private val protects = listOf(
        ShanWanProtect("模糊定位", "locationProtect"),
        ShanWanProtect("设备信息保护", "infoProtect")
    )

    override fun getItemCount(): Int = protects.size

    override fun onBindViewHolder(holder: InterceptViewHolder, position: Int) {
        holder.onBind(protects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterceptViewHolder {
        return InterceptViewHolder.from(parent)
    }

    class InterceptViewHolder(
        private val binding: ItemShanwanInterceptOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: ShanWanProtect) {
            binding.tvTitle.text = item.displayName
            // Cleared before setting isChecked, so a recycled holder does not fire the previous
            // item's listener and write this value into that old item.
            binding.option.setOnCheckedChangeListener(null)
            binding.option.isChecked = item.protectValue

            // Stores the new value on the item first, so the log and the reload call that follow
            // both see the updated state.
            binding.option.setOnCheckedChangeListener { buttonView, isChecked ->
                item.protectValue = isChecked
                LogUtils.logObfuscationPopClick(
                    button = if (isChecked) "开" else "关",
                    name = item.displayName,
                    gameSpaceVersion = StaticsUtil.getGsVersionName()
                )
                GameWindowManager.loadShanwanStatusFromVacoreProcess()
            }
        }

        companion object {
            fun from(parent: ViewGroup): InterceptViewHolder {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself; the parent is passed only so its layout params apply.
                val binding = ItemShanwanInterceptOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return InterceptViewHolder(binding)
            }
        }
    }
}
