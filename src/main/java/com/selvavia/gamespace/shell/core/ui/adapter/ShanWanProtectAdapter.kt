/*
 * Shows a fixed list of two privacy options in a RecyclerView, each row with a title, a
 * description and a switch. onCreateViewHolder inflates the row binding through the VirtualSdkApp
 * application. onBindViewHolder fills a row from protects by position and writes every switch
 * change back into that same ShanWanGuide object. The list therefore holds the user's choices, and
 * callers read protects to learn them.
 */
package com.selvavia.gamespace.shell.core.ui.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garbezo.share.databinding.ItemShanwanProtectOptionBinding
import com.selvavia.gamespace.shell.core.common.data.ShanWanGuide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.sdk.VirtualSdkApp

class ShanWanProtectAdapter : RecyclerView.Adapter<ShanWanProtectAdapter.ShanWanProtectViewHolder>() {

    /**
     * The list is fixed, so getItemCount is always 2 and position indexes it directly.
     */
    val protects = listOf(
        ShanWanGuide("模糊定位", "locationProtect", "防止游戏获取您的精确位置"),
        ShanWanGuide("设备信息保护", "infoProtect", "防止游戏获取您的设备信息")
    )

    override fun getItemCount(): Int {
        return protects.size
    }

    override fun onBindViewHolder(holder: ShanWanProtectViewHolder, position: Int) {
        val protect = protects[position]
        holder.binding.apply {
            // The cast assumes the parent gives rows MarginLayoutParams; the margins are changed
            // in place on those params.
            val mg = root.layoutParams as ViewGroup.MarginLayoutParams
            // 18 dp converted to pixels and truncated, e.g. 36 px at density 2.0.
            val m = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                root.context.resources.displayMetrics
            ).toInt()
            // Only the first row gets a top margin, so each gap between rows is one bottom margin
            // of 18 dp.
            mg.topMargin = if (position == 0) m else 0
            mg.bottomMargin = m
            tvTitle.text = protect.displayName
            tvDescription.text = protect.description
            // The listener is cleared before isChecked is set, so a recycled holder's old listener
            // cannot write this row's state into the item it showed before.
            option.setOnCheckedChangeListener(null)
            option.isChecked = protect.isChecked
            // Each toggle updates the shared ShanWanGuide first and then reports the click to the
            // Sensors Data tracker.
            option.setOnCheckedChangeListener { button, isChecked ->
                protect.isChecked = isChecked
                SensorsDataAutoTrackHelper.trackViewOnClick(button)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShanWanProtectViewHolder {
        val binding = ItemShanwanProtectOptionBinding.inflate(
            LayoutInflater.from(VirtualSdkApp.application),
            parent,
            false
        )
        return ShanWanProtectViewHolder(binding)
    }

    class ShanWanProtectViewHolder(val binding: ItemShanwanProtectOptionBinding) :
        RecyclerView.ViewHolder(binding.root)


    companion object {

        private const val LOCATION_DESCRIPTION = "防止游戏获取您的精确位置"
        private const val DEVICE_DESCRIPTION = "防止游戏获取您的设备信息"

    }
}
