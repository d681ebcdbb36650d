/*
 * Keeps the footer binding for DefaultFooterAdapter to update its spinner, text and clicks.
 */
package com.lg.common.paging

import androidx.recyclerview.widget.RecyclerView

import com.lg.common.databinding.PieceListFooterBinding

class FooterHolder(
    var binding: PieceListFooterBinding
) : RecyclerView.ViewHolder(binding.root)
